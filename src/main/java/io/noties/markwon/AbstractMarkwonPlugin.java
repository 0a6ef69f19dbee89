/*
 * Plugins override only the hooks they need: the commonmark parser builder, the visitor map and
 * the spans-factory map. A put for a class already in a map replaces its entry.
 */
package io.noties.markwon;

import org.commonmark.parser.Parser;

/**
 * Plugin base: each hook does nothing unless a plugin overrides it.
 */
public abstract class AbstractMarkwonPlugin {
    public void configureParser(Parser.Builder builder) {
    }

    public void configureTheme() {
    }

    public void configureConfiguration() {
    }

    public void configureVisitor(MarkwonVisitor.Builder builder) {
    }

    public void configureSpansFactory(MarkwonSpansFactory.Builder builder) {
    }
}
