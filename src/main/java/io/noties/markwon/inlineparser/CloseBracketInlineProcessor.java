package io.noties.markwon.inlineparser;

/**
 * The close bracket inline processor.
 */
public class CloseBracketInlineProcessor extends InlineProcessor {
}
