package p2;

/**
 * Inline-parser plugin holding the processors' builder.
 */
public class k_2 extends j2.g_2 {
    public final i_2.c a;

    public k_2(i_2.c a) {
        this.a = a;
    }
}
