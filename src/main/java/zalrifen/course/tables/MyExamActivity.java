/*
 * Exam screen. On create, and again on any menu selection, it goes through AccountActivity.confirm
 * with a listener bound to this activity. fetch runs a named function of the Python module with
 * the saved credentials, and the score screen reuses it.
 */
package zalrifen.course.tables;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import app.listeners.ExamLoadListener;
import app.listeners.ExamLoadToastListener;

import com.chaquo.python.Python;
import com.chaquo.python.android.AndroidPlatform;

/**
 * Shows the account's exams, fetched through the Python module "base", in myExam.html.
 */
public class MyExamActivity extends Activity {

    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the main layout only for its WebView.
        setContentView(R.layout.activity_main);
        setTitle("我的考试");
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        AccountActivity.confirm(this, new ExamLoadListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("刷新");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu has a single item, so any selection reloads, this time with the toast listener;
        // super is never reached.
        AccountActivity.confirm(this, new ExamLoadToastListener(this));
        return true;
    }

    public String fetchExams() {
        return fetch(this, "getExam");
    }

    /**
     * Calls the module's function with the saved account and returns its result as text.
     */
    static String fetch(Context context, String function) {
        // Credentials come from the "my" preferences; missing ones are passed as empty strings.
        SharedPreferences prefs = context.getSharedPreferences("my", MODE_PRIVATE);
        // The interpreter may be started only once per process, hence the check.
        if (! Python.isStarted()) {
            Python.start(new AndroidPlatform(context));
        }
        // Username and password go in as positional arguments, and the returned object is turned
        // into text with toString.
        return Python.getInstance().getModule("base")
                .callAttr(function, prefs.getString("username", ""), prefs.getString("password", ""))
                .toString();
    }
}
