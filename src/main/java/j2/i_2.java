package j2;

import java.util.HashMap;
import java.util.Map;

import org.commonmark.node.Node;

/**
 * Spans factory: node class to the factory of that node's span.
 */
public class i_2 {
    public final Map<Class<?>, b> a;

    public i_2(Map<Class<?>, b> a) {
        this.a = a;
    }

    /** Spans factory builder. */
    public static class a_2 {
        public final Map<Class<?>, b> a = new HashMap<>();
    }

    /** Makes the span of one node. */
    public interface b {
        Object a(e_2 configuration, Node node);
    }
}
