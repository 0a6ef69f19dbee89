/*
 * Each visitor gets a new SpannableStringBuilder but shares the builder's node-visitor map and the
 * configuration by reference, so entries put into that map reach every visitor.
 */
package io.noties.markwon;

/**
 * Visitor factory: a fresh visitor for each text.
 */
public class MarkwonVisitorFactory {
    private final MarkwonVisitor.Builder builder;
    private final MarkwonConfiguration configuration;

    public MarkwonVisitorFactory(MarkwonVisitor.Builder builder, MarkwonConfiguration configuration) {
        this.builder = builder;
        this.configuration = configuration;
    }

    public MarkwonVisitor create() {
        return new MarkwonVisitor(configuration, builder.nodeVisitors);
    }
}
