package j2;

/**
 * Visitor factory: a fresh visitor for each text.
 */
public class k_2 {
    private final m_2.a_2 a;
    private final e_2 b;

    public k_2(m_2.a_2 a, e_2 b) {
        this.a = a;
        this.b = b;
    }

    public m_2 a() {
        return new m_2(b, a.a);
    }
}
