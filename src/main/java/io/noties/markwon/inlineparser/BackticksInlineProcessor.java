package io.noties.markwon.inlineparser;

/**
 * The backticks inline processor.
 */
public class BackticksInlineProcessor extends InlineProcessor {
}
