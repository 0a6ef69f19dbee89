/*
 * Keeps the theme resource id passed to ContextThemeWrapper readable as a field, so code can tell
 * which overlay a context carries.
 */
package themes;

import android.content.Context;
import android.view.ContextThemeWrapper;

// A context with a theme overlay, which remembers the overlay's id.
public class ThemedContextWrapper extends ContextThemeWrapper {
    public final int themeResId;

    public ThemedContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }
}
