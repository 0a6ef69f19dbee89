/*
 * Maps a node's exact class to the factory of its span; MarkwonVisitor.setSpansForNode looks it
 * up, and a class without a factory gets no span. The constructor keeps the given map by
 * reference.
 */
package io.noties.markwon;

import java.util.HashMap;
import java.util.Map;

import org.commonmark.node.Node;

/**
 * Spans factory: node class to the factory of that node's span.
 */
public class MarkwonSpansFactory {
    public final Map<Class<?>, SpanFactory> factories;

    public MarkwonSpansFactory(Map<Class<?>, SpanFactory> factories) {
        this.factories = factories;
    }

    /** Spans factory builder. */
    public static class Builder {
        public final Map<Class<?>, SpanFactory> factories = new HashMap<>();
    }

    /** Makes the span of one node. */
    public interface SpanFactory {
        Object getSpans(MarkwonConfiguration configuration, Node node);
    }
}
