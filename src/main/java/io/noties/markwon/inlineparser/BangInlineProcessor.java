package io.noties.markwon.inlineparser;

/**
 * The bang inline processor.
 */
public class BangInlineProcessor extends InlineProcessor {
}
