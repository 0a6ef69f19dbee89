/*
 * A fixed snapshot of MarkwonConfiguration.Builder: the constructor copies each field once, so
 * changes to the builder afterwards reach no configuration already made. Span factories receive
 * this object and read its theme and linkResolver from it.
 */
package io.noties.markwon;

import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.image.AsyncDrawableLoader;
import io.noties.markwon.image.ImageSizeResolverDef;
import io.noties.markwon.image.destination.ImageDestinationProcessor;
import io.noties.markwon.syntax.SyntaxHighlightNoOp;

/**
 * Configuration: theme, image slots, link resolver and spans factory.
 */
public class MarkwonConfiguration {
    public final MarkwonTheme theme;
    public final AsyncDrawableLoader asyncDrawableLoader;
    public final SyntaxHighlightNoOp syntaxHighlight;
    public final LinkResolverDef linkResolver;
    public final ImageDestinationProcessor imageDestinationProcessor;
    public final ImageSizeResolverDef imageSizeResolver;
    public final MarkwonSpansFactory spansFactory;

    /**
     * Builder fields stay null until set; a null theme or linkResolver fails only later, when a
     * span factory or a link click reads it.
     */
    public MarkwonConfiguration(Builder builder) {
        this.theme = builder.theme;
        this.asyncDrawableLoader = builder.asyncDrawableLoader;
        this.syntaxHighlight = builder.syntaxHighlight;
        this.linkResolver = builder.linkResolver;
        this.imageDestinationProcessor = builder.imageDestinationProcessor;
        this.imageSizeResolver = builder.imageSizeResolver;
        this.spansFactory = builder.spansFactory;
    }

    /** Configuration builder. */
    public static class Builder {
        public MarkwonTheme theme;
        public AsyncDrawableLoader asyncDrawableLoader;
        public SyntaxHighlightNoOp syntaxHighlight;
        public LinkResolverDef linkResolver;
        public ImageDestinationProcessor imageDestinationProcessor;
        public ImageSizeResolverDef imageSizeResolver;
        public MarkwonSpansFactory spansFactory;
    }
}
