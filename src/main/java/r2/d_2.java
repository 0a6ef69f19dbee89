package r2;

/** Array copy. */
public final class d_2 {
    public static void H(int destOffset, int start, int end, byte[] src, byte[] dest) {
        System.arraycopy(src, start, dest, destOffset, end - start);
    }
}
