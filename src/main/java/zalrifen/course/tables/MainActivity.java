/*
 * Main screen. It loads the stored timetable JSON and the app version into a local page through a
 * JavaScript bridge, and titles itself with the stored week when one exists. Its options menu
 * opens a week picker or starts the account, exam, score and about screens.
 */
package zalrifen.course.tables;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import app.listeners.CourseSelectListener;
import app.listeners.DismissListener;
import app.listeners.JsDataBridge;
import app.listeners.SelectedIndexListener;

/**
 * Shows the stored week's timetable in index.html and leads to the other screens.
 */
public class MainActivity extends Activity {

    /**
     * Preferences file "classes": key "class" holds the timetable JSON, and "currentweek" holds
     * the chosen week.
     */
    public SharedPreferences classPrefs;
    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        classPrefs = getSharedPreferences("classes", MODE_PRIVATE);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);

        JsDataBridge jsonSender = new JsDataBridge();
        // With nothing stored, the page gets an empty JSON array.
        jsonSender.setJsonData(classPrefs.getString("class", "[]"));
        jsonSender.setVersionData(getAppVersion());
        // The bridge is registered before loadUrl so that the page's scripts can reach it as
        // AndroidBridge on this load.
        webView.addJavascriptInterface(jsonSender, "AndroidBridge");
        webView.loadUrl("file:///android_asset/index.html");

        String currentWeek = classPrefs.getString("currentweek", null);
        // Without a stored week, the title stays the default.
        if (currentWeek != null) {
            setTitle("第" + currentWeek + "周");
        }
    }

    public String getAppVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the page gets an empty version string.
            return "";
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0 to 4 are the cases handled in onOptionsItemSelected; the order argument sets
        // each item's position.
        menu.add(0, 0, 0, "选择周数");
        menu.add(0, 1, 1, "账户");
        menu.add(0, 2, 2, "考试");
        menu.add(0, 3, 3, "成绩");
        menu.add(0, 4, 4, "关于");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                // Twenty labels for weeks 1 to 20; list index i stands for week i + 1.
                String[] weeks = new String[20];
                for (int i = 0; i < weeks.length; i++) {
                    weeks[i] = "第" + (i + 1) + "周";
                }
                // -1 until a week is picked; the listeners share the array.
                int[] selected = {-1};
                // Checked item -1 leaves nothing preselected, matching the array's starting value.
                new AlertDialog.Builder(this)
                        .setTitle("选择周数")
                        .setSingleChoiceItems(weeks, -1, new SelectedIndexListener(selected))
                        .setPositiveButton("OK", new CourseSelectListener(this, selected))
                        .setNegativeButton("取消", new DismissListener())
                        .show();
                return true;
            case 1:
                startActivity(new Intent(this, AccountActivity.class));
                return true;
            case 2:
                startActivity(new Intent(this, MyExamActivity.class));
                return true;
            case 3:
                startActivity(new Intent(this, MyScoreActivity.class));
                return true;
            case 4:
                startActivity(new Intent(this, AboutActivity.class));
                return true;
            default:
                // Unknown ids fall through to the platform default.
                return super.onOptionsItemSelected(item);
        }
    }
}
