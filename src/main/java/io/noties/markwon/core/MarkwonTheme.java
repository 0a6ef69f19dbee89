/*
 * A fixed copy of Builder's sizes, taken once in the constructor; Builder fields start at 0.
 * CorePlugin reads blockMargin and blockQuoteWidth when it makes quote and bullet spans, which
 * take them as pixels.
 */
package io.noties.markwon.core;

/**
 * Theme: sizes in pixels of block margins, quote stripes, bullets, code blocks and breaks.
 */
public class MarkwonTheme {
    public final int blockMargin, blockQuoteWidth, bulletListItemStrokeWidth, codeBlockMargin, headingBreakHeight,
            thematicBreakHeight;

    public MarkwonTheme(Builder builder) {
        this.blockMargin = builder.blockMargin;
        this.blockQuoteWidth = builder.blockQuoteWidth;
        this.bulletListItemStrokeWidth = builder.bulletListItemStrokeWidth;
        this.codeBlockMargin = builder.codeBlockMargin;
        this.headingBreakHeight = builder.headingBreakHeight;
        this.thematicBreakHeight = builder.thematicBreakHeight;
    }

    /** Theme builder. */
    public static class Builder {
        public int blockMargin, blockQuoteWidth, bulletListItemStrokeWidth, codeBlockMargin, headingBreakHeight,
                thematicBreakHeight;
    }
}
