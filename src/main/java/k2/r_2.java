package k2;

/**
 * Theme: sizes in pixels of block margins, quote stripes, bullets, code blocks and breaks.
 */
public class r_2 {
    public final int a, b, c, d, e, f;

    public r_2(a_2 x) {
        this.a = x.a;
        this.b = x.b;
        this.c = x.c;
        this.d = x.d;
        this.e = x.e;
        this.f = x.f;
    }

    /** Theme builder. */
    public static class a_2 {
        public int a, b, c, d, e, f;
    }
}
