/*
 * Tests the exam and score screens, which share one flow in check. It stores credentials, opens
 * the screen, confirms the campus-network dialog, and checks the loaded page and the bridge JSON.
 * It then refreshes through menu item 0, expecting success, and refreshes again with a wrong
 * password, expecting failure. The class rule keeps the school server running for the whole class.
 */
package zalrifen.course.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import app.listeners.JsDataBridge;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FetchScreensTest {

    @ClassRule
    public static final SchoolServer SERVER = new SchoolServer();

    private static void login(String password) {
        RuntimeEnvironment.getApplication().getSharedPreferences("my", Context.MODE_PRIVATE).edit()
                .putString("username", "alice").putString("password", password).commit();
    }

    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定连接校园网了吗", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the confirmation posted before the test inspects
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the last child added to the content frame, which the tests expect to be the status
     * message as a TextView.
     */
    private static String snackbar(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString();
    }

    /** Opens the screen, confirms, refreshes, and checks the page, its JSON and the messages. */
    private static void check(Class<? extends Activity> screen, String title, String page, String expected) {
        login("secret");
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertEquals(title, activity.getTitle().toString());
        confirm();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        // contains is used rather than equality, and the expected text keeps the space after the
        // colon, so the JSON must be written with ": " between key and value.
        assertTrue(((JsDataBridge) shadowOf(webView).getJavascriptInterface("AndroidBridge")).getJsonData().contains(expected));

        shadowOf(activity).clickMenuItem(0);
        confirm();
        // The toast marks the start of a refresh; the status message reports its outcome.
        assertEquals("正在获取", ShadowToast.getTextOfLatestToast());
        assertEquals("获取成功", snackbar(activity));

        // The password is changed after launch, so the test expects each refresh to read the
        // credentials again.
        login("wrong");
        shadowOf(activity).clickMenuItem(0);
        confirm();
        assertEquals("获取失败", snackbar(activity));
    }

    @Test
    public void showsTheExams() {
        check(MyExamActivity.class, "我的考试", "file:///android_asset/myExam.html", "\"seat\": \"12\"");
    }

    @Test
    public void showsTheScores() {
        check(MyScoreActivity.class, "我的成绩", "file:///android_asset/myScores.html", "\"score\": \"92\"");
    }
}
