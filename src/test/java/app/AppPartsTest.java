/*
 * Robolectric tests for the main dispatcher, the controller singleton, theme overlays and the
 * commit-content wrapper. Callbacks running on other threads write into seen, which the test reads
 * only after join or after idling the looper.
 */
package app;

import static org.junit.Assert.*;

import android.content.*;
import android.net.Uri;
import android.os.*;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.*;
import app.ime.*;
import app.scheduling.*;
import app.state.*;
import app.theme.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import themes.ThemedContextWrapper;
import zalrifen.course.tables.R;

@RunWith(RobolectricTestRunner.class)
public class AppPartsTest {
    Context ctx = RuntimeEnvironment.getApplication();
    Object[] seen = new Object[2];

    @Test
    public void mainDispatcher() throws Exception {
        var main = MainDispatcherLoader.main;
        assertSame(HandlerDispatcherFactory.class, main.getClass().getEnclosingClass());
        // Dispatching from a background thread must post the block to the main looper, and the
        // block runs only when that looper is idled.
        Thread t = new Thread(() -> main.dispatch(null, () -> seen[0] = Looper.myLooper()));
        t.start();
        t.join();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper(), seen[0]);
    }

    @Test
    public void controller() throws Exception {
        AppController c = AppController.getInstance();
        assertSame(c, AppController.getInstance());
        assertTrue(c.isReady());
        // The same instance reports not ready on another thread, so readiness depends on the
        // calling thread.
        Thread t = new Thread(() -> seen[0] = c.isReady());
        t.start();
        t.join();
        assertEquals(false, seen[0]);
    }

    @Test
    public void themeOverlay() {
        // The overlay attribute names Theme.Material, while android:theme names the light variant.
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@android:style/Theme.Material")
                .addAttribute(android.R.attr.theme, "@android:style/Theme.Material.Light").build();
        Context c = ThemeOverlayUtils.applyThemeOverlay(ctx, set, 0, 0);
        // The result must be a ThemedContextWrapper that carries the overlay's id.
        assertEquals(android.R.style.Theme_Material, ((ThemedContextWrapper) c).themeResId);
        // The wrapped context must still resolve isLightTheme as true.
        assertTrue(c.obtainStyledAttributes(new int[] {android.R.attr.isLightTheme}).getBoolean(0, false));
        // A context that already carries the overlay comes back unchanged rather than wrapped
        // twice.
        assertSame(c, ThemeOverlayUtils.applyThemeOverlay(c, set, 0, 0));
        // Without the overlay attribute, the input context itself is returned.
        assertSame(ctx, ThemeOverlayUtils.applyThemeOverlay(ctx, Robolectric.buildAttributeSet().build(), 0, 0));
    }

    @Test
    public void commitContent() {
        Uri uri = Uri.parse("content://a/1");
        InputContentInfo info = new InputContentInfo(uri, new ClipDescription("i", new String[] {"image/png"}));
        View taker = new View(ctx);
        // Returning null means the listener takes all of the image content.
        taker.setOnReceiveContentListener(new String[] {"image/*"}, (v, p) -> {
            seen[0] = p.getClip().getItemAt(0).getUri();
            return null;
        });
        BaseInputConnection target = new BaseInputConnection(taker, false) {
            public boolean commitContent(InputContentInfo i, int f, Bundle o) {
                seen[1] = i;
                return true;
            }
        };
        // A view that accepts image content receives it, and the target's commitContent is never
        // called.
        assertTrue(new CommitContentWrapper(target, new ViewCommitContentListener(taker)).commitContent(info, 0, null));
        assertEquals(uri, seen[0]);
        assertNull(seen[1]);
        // A plain view with no listener leaves the content unclaimed, so the wrapper passes it to
        // the target, which records it.
        assertTrue(new CommitContentWrapper(target, new ViewCommitContentListener(new View(ctx))).commitContent(info, 0, null));
        assertSame(info, seen[1]);
    }
}
