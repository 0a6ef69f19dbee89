package io.noties.markwon.inlineparser;

/**
 * The backslash inline processor.
 */
public class BackslashInlineProcessor extends InlineProcessor {
}
