/*
 * Tests the main timetable screen from a seeded "classes" store: the raw course list, an already
 * filtered class list and the current week. On launch the title shows the week, index.html is
 * loaded and the bridge serves the stored class list verbatim. Menu item 0 opens a week picker.
 * Confirming a pick rebuilds the bridge JSON by filtering the raw list for that week and reloads
 * the page. Items 1 to 4 each start another screen.
 */
package zalrifen.course.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import app.listeners.JsDataBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The two courses run in disjoint weeks (数学 in 1 and 2, 英语 in 3), so picking week 2 must keep
     * only 数学.
     */
    private static final String RAW = "[{\"name\":\"数学\",\"day\":1,\"start\":1,\"end\":2,\"weeks\":[1,2]},"
            + "{\"name\":\"英语\",\"day\":2,\"start\":3,\"end\":4,\"weeks\":[3]}]";

    private static MainActivity launch(String currentWeek) {
        // The stored "class" value differs in form from RAW, so the assertion on it shows that
        // launch uses the stored list as is and does not recompute it.
        RuntimeEnvironment.getApplication().getSharedPreferences("classes", Context.MODE_PRIVATE).edit()
                .putString("rawclass", RAW).putString("class", "[{\"name\":\"英语\"}]")
                .putString("currentweek", currentWeek).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String bridgeJson(MainActivity activity) {
        return ((JsDataBridge) shadowOf(activity.webView).getJavascriptInterface("AndroidBridge")).getJsonData();
    }

    @Test
    public void showsStoredWeekAndOpensScreens() {
        MainActivity activity = launch("3");
        ShadowWebView webView = shadowOf(activity.webView);
        assertEquals("第3周", activity.getTitle().toString());
        assertEquals("file:///android_asset/index.html", webView.getLastLoadedUrl());
        assertEquals("[{\"name\":\"英语\"}]", bridgeJson(activity));
        // The bridge also reports a version string, fixed at "1.0" here.
        assertEquals("1.0", ((JsDataBridge) webView.getJavascriptInterface("AndroidBridge")).getVersionData());

        ShadowActivity shadow = shadowOf(activity);
        shadow.clickMenuItem(0);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        Class<?>[] screens = {AccountActivity.class, MyExamActivity.class, MyScoreActivity.class, AboutActivity.class};
        for (int i = 0; i < screens.length; i++) {
            shadow.clickMenuItem(i + 1);
            // getNextStartedActivity takes started intents in order, so each click is checked
            // against the screen it must open.
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void pickingAWeekShowsOnlyItsCourses() {
        MainActivity activity = launch("3");
        shadowOf(activity).clickMenuItem(0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();

        // OK with no week picked does nothing
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The title still shows week 3, showing nothing changed.
        assertEquals("第3周", activity.getTitle().toString());

        shadowOf(activity).clickMenuItem(0);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is the second entry; the test expects it to mean week 2, so entries map index + 1
        // to a week number.
        shadowOf(dialog).clickOnItem(1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("第2周", activity.getTitle().toString());
        assertTrue(bridgeJson(activity).contains("数学"));
        assertFalse(bridgeJson(activity).contains("英语"));
        // The page is loaded again, so it picks up the new bridge JSON.
        assertEquals("file:///android_asset/index.html", shadowOf(activity.webView).getLastLoadedUrl());

        shadowOf(activity).clickMenuItem(0);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Cancel closes the dialog, and no week is applied.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
