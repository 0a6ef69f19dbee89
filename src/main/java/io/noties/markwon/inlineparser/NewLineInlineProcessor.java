package io.noties.markwon.inlineparser;

/**
 * The newline inline processor.
 */
public class NewLineInlineProcessor extends InlineProcessor {
}
