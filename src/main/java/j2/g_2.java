package j2;

/**
 * Plugin base: each hook does nothing unless a plugin overrides it.
 */
public abstract class g_2 {
    public void k(c4.d_2.a_2 parser) {
    }

    public void f() {
    }

    public void j() {
    }

    public void a(m_2.a_2 visitors) {
    }

    public void c(i_2.a_2 spans) {
    }
}
