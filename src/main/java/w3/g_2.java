package w3;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Immutable byte string; u spreads the same content over segments. */
public class g_2 {
    public static final g_2 e = new g_2(new byte[0]);
    public final byte[] b;
    public transient int c_3;

    public g_2(byte[] data) {
        this.b = data;
    }

    public static final class a_2 {
        public static g_2 b(String text) {
            return new g_2(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public String a() {
        byte[] map = z_2.a;
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < b.length; i += 3) {
            int n = Math.min(3, b.length - i), v = 0;
            for (int j = 0; j < 3; j++) {
                v = v << 8 | (j < n ? b[i + j] & 0xff : 0);
            }
            for (int j = 0; j < 4; j++) {
                out.append(j <= n ? (char) map[v >> 18 - 6 * j & 63] : '=');
            }
        }
        return out.toString();
    }

    public g_2 b(String algorithm) throws NoSuchAlgorithmException {
        return new g_2(MessageDigest.getInstance(algorithm).digest(b));
    }

    public int c() {
        return b.length;
    }

    public String d() {
        StringBuilder out = new StringBuilder();
        for (byte x : b) {
            out.append(Character.forDigit(x >> 4 & 15, 16)).append(Character.forDigit(x & 15, 16));
        }
        return out.toString();
    }

    public byte[] e() {
        return b.clone();
    }

    public byte f(int pos) {
        return b[pos];
    }

    public boolean g(int offset, byte[] other, int otherOffset, int byteCount) {
        return offset >= 0 && offset <= b.length - byteCount && otherOffset >= 0
                && otherOffset <= other.length - byteCount && a4.c.g(offset, otherOffset, byteCount, b, other);
    }

    public boolean h(g_2 other, int byteCount) {
        return other.g(0, b, 0, byteCount);
    }

    public g_2 i() {
        byte[] lower = b.clone();
        for (int i = 0; i < lower.length; i++) {
            if (lower[i] >= 'A' && lower[i] <= 'Z') {
                lower[i] += 32;
            }
        }
        return new g_2(lower);
    }

    public void k(d_2 buffer, int byteCount) {
        s tail = new s(b, 0, byteCount, true);
        if (buffer.b == null) {
            tail.f = tail;
            tail.g = tail;
            buffer.b = tail;
        } else {
            buffer.b.g.b(tail);
        }
        buffer.c_3 += byteCount;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof g_2 && ((g_2) other).c() == b.length
                && ((g_2) other).g(0, b, 0, b.length);
    }

    @Override
    public int hashCode() {
        if (c_3 == 0) {
            c_3 = Arrays.hashCode(b);
        }
        return c_3;
    }

    @Override
    public String toString() {
        return "[hex=" + d() + "]";
    }
}
