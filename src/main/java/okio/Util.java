/*
 * Static helpers for bounds checks, for finding the segment that holds a byte position, for
 * comparing byte ranges, and for recognizing one Android socket error.
 */
package okio;

import java.util.Arrays;

/** Helpers for the byte strings. */
public final class Util {
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // A negative offset or count sets the sign bit of the OR. size - offset avoids the
        // overflow that offset + byteCount could hit. Example: size 10, offset 8, byteCount 3
        // gives 2 < 3, so it throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static int segment(SegmentedByteString string, int pos) {
        // Directory entries below segments.length are running end positions, so searching for pos
        // + 1 finds the first end above pos. With ends 4, 8, 13: pos 3 finds 4 at index 0; pos 4
        // misses 5, and ~i recovers insertion point 1.
        int i = Arrays.binarySearch(string.directory, 0, string.segments.length, pos + 1);
        return i >= 0 ? i : ~i;
    }

    /**
     * No bounds checks; callers must keep both ranges inside their arrays. byteCount 0 returns
     * true.
     */
    public static boolean arrayRangeEquals(int aOffset, int bOffset, int byteCount, byte[] a, byte[] b) {
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAndroidGetsocknameError(AssertionError e) {
        return e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed");
    }
}
