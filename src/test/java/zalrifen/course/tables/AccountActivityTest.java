/*
 * Tests the account screen under Robolectric against the school server that the class rule runs.
 * The first test puts the stored username and password into the page's form through injected
 * JavaScript, then reads them back through the evaluation callback. The others go through fetch:
 * tap update, confirm the dialog, and step the main looper until the activity finishes, then check
 * the toast, the stored timetable and the alarm. Preferences "my" hold the credentials and
 * "classes" hold the timetable, and the tests seed or inspect each store directly.
 */
package zalrifen.course.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    @ClassRule
    public static final SchoolServer SERVER = new SchoolServer();

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void fillsAndSavesTheAccount() {
        // The quote in the username checks escaping: the value bob"o has to reach the script as
        // the string literal "bob\"o".
        prefs("my").edit().putString("username", "bob\"o").putString("password", "pw").commit();
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("file:///android_asset/account.html", shadow.getLastLoadedUrl());
        // The button is enabled because credentials are stored; the end of this test clears them
        // and expects it disabled.
        assertTrue(((Button) activity.findViewById(R.id.update_button)).isEnabled());

        // Robolectric loads no page, so the test fires onPageFinished itself to make the activity
        // run its fill script.
        shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
        assertEquals("document.getElementById('usernameField').value = \"bob\\\"o\"; "
                + "document.getElementById('passwordField').value = \"pw\";", shadow.getLastEvaluatedJavascript());

        activity.findViewById(R.id.confirm_button).performClick();
        // Before the page has loaded the fields are missing and the script gives null.
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        // A "null" reply must leave the stored username as it was.
        assertEquals("bob\"o", prefs("my").getString("username", null));
        // The reply is a JSON array of [username, password]. Decoded, ["al%i\"ce","se\\cr%et"]
        // gives al%i"ce and se\cr%et. The kept % signs show the values are JSON-decoded only, not
        // URL-decoded.
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue("[\"al%i\\\"ce\",\"se\\\\cr%et\"]");
        assertEquals("al%i\"ce", prefs("my").getString("username", null));
        assertEquals("se\\cr%et", prefs("my").getString("password", null));

        prefs("my").edit().clear().commit();
        activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertFalse(((Button) activity.findViewById(R.id.update_button)).isEnabled());
    }

    /**
     * Returns the activity after it finishes, so callers can query its system services. The loop
     * allows up to 200 rounds of 50 ms, about 10 seconds. The sleep gives background work time to
     * finish, and idle runs whatever it posted to the main thread. The assertion fails if the
     * activity never finishes.
     */
    private static AccountActivity fetch(String password) throws InterruptedException {
        prefs("my").edit().putString("username", "alice").putString("password", password).commit();
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        activity.findViewById(R.id.update_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定连接校园网了吗", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void fetchesTheTimetable() throws Exception {
        fetch("secret");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("获取成功"));
        SharedPreferences classes = prefs("classes");
        assertTrue(classes.getString("rawclass", "").contains("高等数学"));
        assertNotNull(classes.getString("class", null));
        // The week is stored as a string, so it is parsed; the default "0" makes a missing value
        // fail the check.
        assertTrue(Integer.parseInt(classes.getString("currentweek", "0")) > 0);
    }

    @Test
    public void refusedLoginKeepsTheTimetableAndRestarts() throws Exception {
        // The old timetable is seeded first, so the test can show that a refused login does not
        // overwrite it.
        prefs("classes").edit().putString("class", "old").commit();
        long before = System.currentTimeMillis();
        AccountActivity activity = fetch("wrong");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("获取失败"));
        assertEquals("old", prefs("classes").getString("class", null));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        long at = alarms.getNextScheduledAlarm().triggerAtTime;
        // The alarm must fire about one second after the failure: no earlier than one second after
        // the test began, and no later than one second after now.
        assertTrue(at >= before + 1000 && at <= System.currentTimeMillis() + 1000);
    }
}
