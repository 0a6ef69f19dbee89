package w3;

public final class z_2 {
    public static final byte[] a;

    static {
        g_2 empty = g_2.e;
        // a holds the bytes of the standard Base64 alphabet, with + and /.
        a = g_2.a_2.b("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").b;
        g_2.a_2.b("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
