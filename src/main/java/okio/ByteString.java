/*
 * Holds bytes in data and derives every view from them: Base64 and hex text, digests, ranged
 * comparison, lowercasing, and writing into a Buffer without copying. The hash is computed once
 * and cached in hashCode.
 */
package okio;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/** Immutable byte string; SegmentedByteString spreads the same content over segments. */
public class ByteString {
    /**
     * Shared zero-length string; SegmentedByteString passes its array up as its own inherited
     * data.
     */
    public static final ByteString EMPTY = new ByteString(new byte[0]);
    public final byte[] data;
    public transient int hashCode;

    public ByteString(byte[] data) {
        this.data = data;
    }

    public static ByteString encodeUtf8(String text) {
        return new ByteString(text.getBytes(StandardCharsets.UTF_8));
    }

    public String base64() {
        byte[] map = Base64.BASE64;
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < data.length; i += 3) {
            // n counts the real bytes in this group of three; missing ones are filled with zero,
            // so v always holds 24 bits.
            int n = Math.min(3, data.length - i), v = 0;
            for (int j = 0; j < 3; j++) {
                v = v << 8 | (j < n ? data[i + j] & 0xff : 0);
            }
            for (int j = 0; j < 4; j++) {
                // The shift binds looser than subtraction and tighter than &, so the passes take
                // bits 23-18, 17-12, 11-6 and 5-0. Only n + 1 characters are real and the rest are
                // '='. For the single byte 0x4D, v is 0x4D0000, the indices are 19 and 16, and two
                // '=' follow.
                out.append(j <= n ? (char) map[v >> 18 - 6 * j & 63] : '=');
            }
        }
        return out.toString();
    }

    public ByteString digest(String algorithm) throws NoSuchAlgorithmException {
        return new ByteString(MessageDigest.getInstance(algorithm).digest(data));
    }

    public int size() {
        return data.length;
    }

    public String hex() {
        StringBuilder out = new StringBuilder();
        for (byte x : data) {
            // Masking after the shift drops the sign extension, so the byte -1 gives "ff".
            out.append(Character.forDigit(x >> 4 & 15, 16)).append(Character.forDigit(x & 15, 16));
        }
        return out.toString();
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Offsets or counts out of range on either side return false instead of throwing.
        return offset >= 0 && offset <= data.length - byteCount && otherOffset >= 0
                && otherOffset <= other.length - byteCount
                && Util.arrayRangeEquals(offset, otherOffset, byteCount, data, other);
    }

    public boolean rangeEquals(ByteString other, int byteCount) {
        return other.rangeEquals(0, data, 0, byteCount);
    }

    public ByteString toAsciiLowercase() {
        byte[] lower = data.clone();
        for (int i = 0; i < lower.length; i++) {
            if (lower[i] >= 'A' && lower[i] <= 'Z') {
                // Only ASCII A to Z change, by adding 32; every other byte, non-ASCII ones
                // included, is copied as it is.
                lower[i] += 32;
            }
        }
        return new ByteString(lower);
    }

    public void write(Buffer buffer, int byteCount) {
        // The new segment shares data instead of copying it and covers its first byteCount bytes.
        Segment tail = new Segment(data, 0, byteCount, true);
        if (buffer.head == null) {
            tail.next = tail;
            tail.prev = tail;
            buffer.head = tail;
        } else {
            buffer.head.prev.push(tail);
        }
        buffer.size += byteCount;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof ByteString && ((ByteString) other).size() == data.length
                && ((ByteString) other).rangeEquals(0, data, 0, data.length);
    }

    @Override
    public int hashCode() {
        // 0 marks a hash not yet computed, so content that hashes to 0 is hashed again on each
        // call.
        if (hashCode == 0) {
            hashCode = Arrays.hashCode(data);
        }
        return hashCode;
    }

    @Override
    public String toString() {
        return "[hex=" + hex() + "]";
    }
}
