package io.noties.markwon.inlineparser;

/**
 * Inline processor base; commonmark's parser does the inline parsing itself.
 */
public abstract class InlineProcessor {
}
