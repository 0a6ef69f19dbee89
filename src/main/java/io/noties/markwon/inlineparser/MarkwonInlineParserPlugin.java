/*
 * Keeps the given FactoryBuilder by reference and overrides no hook, so every configure call on
 * this plugin does nothing.
 */
package io.noties.markwon.inlineparser;

import io.noties.markwon.AbstractMarkwonPlugin;

/**
 * Inline-parser plugin holding the processors' builder.
 */
public class MarkwonInlineParserPlugin extends AbstractMarkwonPlugin {
    public final MarkwonInlineParser.FactoryBuilder factoryBuilder;

    public MarkwonInlineParserPlugin(MarkwonInlineParser.FactoryBuilder factoryBuilder) {
        this.factoryBuilder = factoryBuilder;
    }
}
