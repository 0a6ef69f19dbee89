package j2;

/**
 * Configuration: theme, image slots, link resolver and spans factory.
 */
public class e_2 {
    public final k2.r_2 a;
    public final b.a_2 b;
    public final io.noties.markwon.syntax.SyntaxHighlightNoOp c;
    public final d_2 d;
    public final o2.a_2 e;
    public final b.b_2 f;
    public final i_2 g;

    public e_2(a_2 x) {
        this.a = x.a;
        this.b = x.b;
        this.c = x.c;
        this.d = x.d;
        this.e = x.e;
        this.f = x.f;
        this.g = x.g;
    }

    /** Configuration builder. */
    public static class a_2 {
        public k2.r_2 a;
        public b.a_2 b;
        public io.noties.markwon.syntax.SyntaxHighlightNoOp c;
        public d_2 d;
        public o2.a_2 e;
        public b.b_2 f;
        public i_2 g;
    }
}
