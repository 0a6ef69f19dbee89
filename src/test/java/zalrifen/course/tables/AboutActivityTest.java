/*
 * Checks that the about screen renders its markdown as styled spans. No markup characters may
 * remain; the test looks for bold and italic runs, two heading sizes, inline code, three bullets,
 * and a link that starts a view intent when clicked.
 */
package zalrifen.course.tables;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.*;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void rendersMarkdown() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于软件", activity.getTitle().toString());
        TextView view = activity.markdownView;
        Spanned text = (Spanned) view.getText();
        String s = text.toString();
        int n = s.length();
        // Markup characters must be gone from the rendered text.
        assertFalse(s, s.contains("#") || s.contains("*") || s.contains("`"));
        assertTrue(s, s.startsWith("关于课表\n"));

        // Indexing into the span arrays assumes the spans come back in document order.
        StyleSpan[] styles = text.getSpans(0, n, StyleSpan.class);
        assertEquals(Typeface.BOLD, styles[0].getStyle());
        assertEquals("课程表", cover(text, styles[0]));
        assertEquals(Typeface.ITALIC, styles[1].getStyle());
        assertEquals("每周", cover(text, styles[1]));
        RelativeSizeSpan[] h = text.getSpans(0, n, RelativeSizeSpan.class);
        assertEquals("关于课表", cover(text, h[0]));
        // The first heading must be larger than the second.
        assertTrue(h[0].getSizeChange() > h[1].getSizeChange());
        TypefaceSpan code = text.getSpans(0, n, TypefaceSpan.class)[0];
        assertEquals("monospace", code.getFamily());
        assertEquals("base.py", cover(text, code));
        BulletSpan[] bullets = text.getSpans(0, n, BulletSpan.class);
        assertEquals("按周查看课表", cover(text, bullets[0]));
        assertEquals(3, bullets.length);

        URLSpan link = text.getSpans(0, n, URLSpan.class)[0];
        assertEquals("课表说明", cover(text, link));
        // LinkMovementMethod is what lets the link respond to touches.
        assertTrue(view.getMovementMethod() instanceof LinkMovementMethod);
        // Calling onClick directly starts an ACTION_VIEW intent, which the activity's shadow
        // captures.
        link.onClick(view);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/tables", intent.getDataString());
    }

    private static String cover(Spanned text, Object span) {
        // Trimmed because a span may also cover surrounding spaces or newlines.
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().trim();
    }
}
