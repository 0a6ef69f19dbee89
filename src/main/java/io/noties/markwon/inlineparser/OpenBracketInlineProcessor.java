package io.noties.markwon.inlineparser;

/**
 * The open bracket inline processor.
 */
public class OpenBracketInlineProcessor extends InlineProcessor {
}
