package c4;

import org.commonmark.node.Node;
import org.commonmark.parser.Parser;

/**
 * Markdown parser over commonmark's Parser.
 */
public class d_2 {
    private final Parser a;

    public d_2(a_2 builder) {
        this.a = builder.a.build();
    }

    public Node a(String markdown) {
        return a.parse(markdown);
    }

    /** Parser builder over Parser.Builder. */
    public static class a_2 {
        public final Parser.Builder a = Parser.builder();
    }
}
