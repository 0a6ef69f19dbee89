package j2;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.HashMap;
import java.util.Map;

import org.commonmark.node.Node;

/**
 * Visitor: writes a parsed tree into a SpannableStringBuilder, setting each node's span.
 */
public class m_2 {
    public final SpannableStringBuilder a = new SpannableStringBuilder();
    private final e_2 b;
    private final Map<Class<?>, c> d;

    public m_2(e_2 configuration, Map<Class<?>, c> visitors) {
        this.b = configuration;
        this.d = visitors;
    }

    /** Visits a node through its visitor, or its children when it has none. */
    public void a(Node node) {
        c visitor = d.get(node.getClass());
        if (visitor != null) {
            visitor.a(this, node);
        } else {
            b(node);
        }
    }

    public void b(Node node) {
        for (Node child = node.getFirstChild(); child != null; child = child.getNext()) {
            a(child);
        }
    }

    /** Sets the node's span, if it has a factory, from start to the end of the text. */
    public void a(Node node, int start) {
        i_2.b factory = b.g.a.get(node.getClass());
        if (factory != null) {
            a.setSpan(factory.a(b, node), start, a.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** Ends the current line unless the text is empty or already at a line start. */
    public void c() {
        int length = a.length();
        if (length > 0 && a.charAt(length - 1) != '\n') {
            a.append('\n');
        }
    }

    /** Visitor builder. */
    public static class a_2 {
        public final Map<Class<?>, c> a = new HashMap<>();
    }

    /** Visits one node. */
    public interface c {
        void a(m_2 visitor, Node node);
    }
}
