package j2;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.util.List;

/**
 * Renderer: parses markdown, visits it into spanned text and shows it in a TextView.
 */
public class f_2 {
    private final TextView.BufferType a;
    private final c4.d_2 b;
    private final k_2 c;
    private final boolean d;

    public f_2(TextView.BufferType a, c4.d_2 b, k_2 c, List<g_2> plugins, boolean fallbackToRawWhenEmpty) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = fallbackToRawWhenEmpty;
    }

    public void u(TextView view, String markdown) {
        m_2 visitor = c.a();
        visitor.a(b.a(markdown));
        CharSequence text = visitor.a;
        if (d && text.length() == 0) {
            text = markdown;
        }
        view.setText(text, a);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
