/*
 * Renders markdown in three steps: commonmark parses the string, a fresh MarkwonVisitor walks the
 * tree into spanned text, and the result is set on the TextView with the configured buffer type.
 */
package io.noties.markwon;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.util.List;

import org.commonmark.parser.Parser;

/**
 * Renderer: parses markdown, visits it into spanned text and shows it in a TextView.
 */
public class MarkwonImpl {
    private final TextView.BufferType bufferType;
    private final Parser parser;
    private final MarkwonVisitorFactory visitorFactory;
    private final boolean fallbackToRawInputWhenEmpty;

    public MarkwonImpl(TextView.BufferType bufferType, Parser parser, MarkwonVisitorFactory visitorFactory,
            List<AbstractMarkwonPlugin> plugins, boolean fallbackToRawInputWhenEmpty) {
        this.bufferType = bufferType;
        this.parser = parser;
        this.visitorFactory = visitorFactory;
        this.fallbackToRawInputWhenEmpty = fallbackToRawInputWhenEmpty;
    }

    public void setMarkdown(TextView view, String markdown) {
        MarkwonVisitor visitor = visitorFactory.create();
        visitor.visit(parser.parse(markdown));
        CharSequence text = visitor.builder;
        // Only an empty result triggers the fallback, and the raw markdown is then shown without
        // spans.
        if (fallbackToRawInputWhenEmpty && text.length() == 0) {
            text = markdown;
        }
        view.setText(text, bufferType);
        // LinkMovementMethod makes taps on URLSpans reach their onClick, which CorePlugin routes
        // to the link resolver.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
