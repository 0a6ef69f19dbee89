/*
 * One visitor renders one tree: visit looks up the node's exact class in the node-visitor map,
 * registered visitors append text and call back into visitChildren, setSpansForNode and
 * ensureNewLine, and builder collects the output that MarkwonImpl reads afterwards.
 */
package io.noties.markwon;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.HashMap;
import java.util.Map;

import org.commonmark.node.Node;

/**
 * Visitor: writes a parsed tree into a SpannableStringBuilder, setting each node's span.
 */
public class MarkwonVisitor {
    public final SpannableStringBuilder builder = new SpannableStringBuilder();
    private final MarkwonConfiguration configuration;
    private final Map<Class<?>, NodeVisitor> nodeVisitors;

    public MarkwonVisitor(MarkwonConfiguration configuration, Map<Class<?>, NodeVisitor> nodeVisitors) {
        this.configuration = configuration;
        this.nodeVisitors = nodeVisitors;
    }

    /** Visits a node through its visitor, or its children when it has none. */
    public void visit(Node node) {
        // Lookup uses getClass, so a subclass of a registered node type is not matched and falls
        // through to visitChildren.
        NodeVisitor visitor = nodeVisitors.get(node.getClass());
        if (visitor != null) {
            visitor.visit(this, node);
        } else {
            // An unregistered node adds no text or span of its own; only its children's output
            // appears.
            visitChildren(node);
        }
    }

    public void visitChildren(Node node) {
        for (Node child = node.getFirstChild(); child != null; child = child.getNext()) {
            visit(child);
        }
    }

    /** Sets the node's span, if it has a factory, from start to the end of the text. */
    public void setSpansForNode(Node node, int start) {
        MarkwonSpansFactory.SpanFactory factory = configuration.spansFactory.factories.get(node.getClass());
        if (factory != null) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later, after the end, outside the span.
            builder.setSpan(factory.getSpans(configuration, node), start, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** Ends the current line unless the text is empty or already at a line start. */
    public void ensureNewLine() {
        int length = builder.length();
        // With "ab" the builder becomes "ab\n"; with "ab\n" or empty text it stays as it is.
        if (length > 0 && builder.charAt(length - 1) != '\n') {
            builder.append('\n');
        }
    }

    /** Visitor builder. */
    public static class Builder {
        public final Map<Class<?>, NodeVisitor> nodeVisitors = new HashMap<>();
    }

    /** Visits one node. */
    public interface NodeVisitor {
        void visit(MarkwonVisitor visitor, Node node);
    }
}
