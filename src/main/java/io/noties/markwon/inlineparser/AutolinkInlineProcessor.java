package io.noties.markwon.inlineparser;

/**
 * The autolink inline processor.
 */
public class AutolinkInlineProcessor extends InlineProcessor {
}
