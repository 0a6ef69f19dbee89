/*
 * Registers how standard commonmark nodes render: configureVisitor says what text each node
 * appends, and configureSpansFactory says which span covers that text. Both meet in inline and
 * block, which record the start offset, run the body, then ask the visitor to set the node's span.
 */
package io.noties.markwon.core;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.style.BulletSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.view.View;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;

import java.util.Map;

import org.commonmark.node.*;

/**
 * Core plugin: visitors and spans of commonmark's standard nodes.
 */
public class CorePlugin extends AbstractMarkwonPlugin {
    /**
     * Relative sizes for heading levels 1 to 6, read at index level - 1; level 2 gives 1.5 times
     * the text size.
     */
    private static final float[] HEADING_SIZES = {2F, 1.5F, 1.17F, 1F, .83F, .67F};

    @Override
    public void configureVisitor(MarkwonVisitor.Builder builder) {
        Map<Class<?>, MarkwonVisitor.NodeVisitor> m = builder.nodeVisitors;
        m.put(Text.class, (v, n) -> v.builder.append(((Text) n).getLiteral()));
        // A soft break joins lines with a space, while a hard break ends the line only when the
        // text is not already at a line start.
        m.put(SoftLineBreak.class, (v, n) -> v.builder.append(' '));
        m.put(HardLineBreak.class, (v, n) -> v.ensureNewLine());
        m.put(Code.class, inline((v, n) -> v.builder.append(((Code) n).getLiteral())));
        m.put(FencedCodeBlock.class, block((v, n) -> v.builder.append(((FencedCodeBlock) n).getLiteral())));
        m.put(IndentedCodeBlock.class, block((v, n) -> v.builder.append(((IndentedCodeBlock) n).getLiteral())));
        for (Class<?> type : new Class<?>[]{Emphasis.class, StrongEmphasis.class, Link.class}) {
            // These nodes add no text of their own; their children's text gets their span.
            m.put(type, inline(MarkwonVisitor::visitChildren));
        }
        for (Class<?> type : new Class<?>[]{Paragraph.class, Heading.class, BlockQuote.class, BulletList.class, OrderedList.class, ListItem.class}) {
            m.put(type, block(MarkwonVisitor::visitChildren));
        }
    }

    @Override
    public void configureSpansFactory(MarkwonSpansFactory.Builder builder) {
        Map<Class<?>, MarkwonSpansFactory.SpanFactory> m = builder.factories;
        m.put(StrongEmphasis.class, (c, n) -> new StyleSpan(Typeface.BOLD));
        m.put(Emphasis.class, (c, n) -> new StyleSpan(Typeface.ITALIC));
        m.put(Heading.class, (c, n) -> new RelativeSizeSpan(HEADING_SIZES[((Heading) n).getLevel() - 1]));
        MarkwonSpansFactory.SpanFactory mono = (c, n) -> new TypefaceSpan("monospace");
        m.put(Code.class, mono);
        m.put(FencedCodeBlock.class, mono);
        m.put(IndentedCodeBlock.class, mono);
        // The three-argument QuoteSpan constructor exists from API 28, so older versions fall back
        // to the default stripe.
        m.put(BlockQuote.class, (c, n) -> Build.VERSION.SDK_INT >= 28 ? new QuoteSpan(Color.LTGRAY, c.theme.blockQuoteWidth, c.theme.blockMargin) : new QuoteSpan());
        m.put(ListItem.class, (c, n) -> new BulletSpan(c.theme.blockMargin));
        // The link span overrides onClick so a click goes to the configuration's linkResolver with
        // the span's URL instead of URLSpan's own handling.
        m.put(Link.class, (c, n) -> new URLSpan(((Link) n).getDestination()) {
            @Override
            public void onClick(View view) {
                c.linkResolver.resolve(view, getURL());
            }
        });
    }

    /** Inline: the body's text gets the node's span. */
    private static MarkwonVisitor.NodeVisitor inline(MarkwonVisitor.NodeVisitor body) {
        return (v, n) -> {
            int start = v.builder.length();
            body.visit(v, n);
            v.setSpansForNode(n, start);
        };
    }

    /** Block: on its own lines, top-level blocks followed by a blank line. */
    private static MarkwonVisitor.NodeVisitor block(MarkwonVisitor.NodeVisitor body) {
        // For two top-level paragraphs "a" and "b" the text becomes "a\n\nb\n": the first gets its
        // span over "a\n" and then a blank line because it has a next sibling, and the last gets
        // none.
        return (v, n) -> {
            v.ensureNewLine();
            int start = v.builder.length();
            body.visit(v, n);
            v.ensureNewLine();
            v.setSpansForNode(n, start);
            // Nested blocks such as list items have a parent other than Document, so no blank line
            // goes between them.
            if (n.getParent() instanceof Document && n.getNext() != null) {
                v.builder.append('\n');
            }
        };
    }
}
