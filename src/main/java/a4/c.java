package a4;

import java.util.Arrays;

/** Helpers for w3's byte strings. */
public class c {
    public static void l(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static int D(w3.u string, int pos) {
        int i = Arrays.binarySearch(string.g, 0, string.f.length, pos + 1);
        return i >= 0 ? i : ~i;
    }

    public static boolean g(int aOffset, int bOffset, int byteCount, byte[] a, byte[] b) {
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static boolean v(AssertionError e) {
        return e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed");
    }
}
