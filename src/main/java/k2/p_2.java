package k2;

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

import j2.i_2;
import j2.m_2;

import java.util.Map;

import org.commonmark.node.*;

/**
 * Core plugin: visitors and spans of commonmark's standard nodes.
 */
public class p_2 extends j2.g_2 {
    private static final float[] H = {2F, 1.5F, 1.17F, 1F, .83F, .67F};

    @Override
    public void a(m_2.a_2 visitors) {
        Map<Class<?>, m_2.c> m = visitors.a;
        m.put(Text.class, (v, n) -> v.a.append(((Text) n).getLiteral()));
        m.put(SoftLineBreak.class, (v, n) -> v.a.append(' '));
        m.put(HardLineBreak.class, (v, n) -> v.c());
        m.put(Code.class, i((v, n) -> v.a.append(((Code) n).getLiteral())));
        m.put(FencedCodeBlock.class, b((v, n) -> v.a.append(((FencedCodeBlock) n).getLiteral())));
        m.put(IndentedCodeBlock.class, b((v, n) -> v.a.append(((IndentedCodeBlock) n).getLiteral())));
        for (Class<?> k : new Class<?>[]{Emphasis.class, StrongEmphasis.class, Link.class}) {
            m.put(k, i(m_2::b));
        }
        for (Class<?> k : new Class<?>[]{Paragraph.class, Heading.class, BlockQuote.class, BulletList.class, OrderedList.class, ListItem.class}) {
            m.put(k, b(m_2::b));
        }
    }

    @Override
    public void c(i_2.a_2 spans) {
        Map<Class<?>, i_2.b> m = spans.a;
        m.put(StrongEmphasis.class, (c, n) -> new StyleSpan(Typeface.BOLD));
        m.put(Emphasis.class, (c, n) -> new StyleSpan(Typeface.ITALIC));
        m.put(Heading.class, (c, n) -> new RelativeSizeSpan(H[((Heading) n).getLevel() - 1]));
        i_2.b mono = (c, n) -> new TypefaceSpan("monospace");
        m.put(Code.class, mono);
        m.put(FencedCodeBlock.class, mono);
        m.put(IndentedCodeBlock.class, mono);
        m.put(BlockQuote.class, (c, n) -> Build.VERSION.SDK_INT >= 28 ? new QuoteSpan(Color.LTGRAY, c.a.b, c.a.a) : new QuoteSpan());
        m.put(ListItem.class, (c, n) -> new BulletSpan(c.a.a));
        m.put(Link.class, (c, n) -> new URLSpan(((Link) n).getDestination()) {
            @Override
            public void onClick(View view) {
                c.d.a(view, getURL());
            }
        });
    }

    /** Inline: the body's text gets the node's span. */
    private static m_2.c i(m_2.c body) {
        return (v, n) -> {
            int start = v.a.length();
            body.a(v, n);
            v.a(n, start);
        };
    }

    /** Block: on its own lines, top-level blocks followed by a blank line. */
    private static m_2.c b(m_2.c body) {
        return (v, n) -> {
            v.c();
            int start = v.a.length();
            body.a(v, n);
            v.c();
            v.a(n, start);
            if (n.getParent() instanceof Document && n.getNext() != null) {
                v.a.append('\n');
            }
        };
    }
}
