/*
 * Score screen built like the exam screen. Both the first load and the single refresh item pass
 * through AccountActivity.confirm with a listener bound to this activity.
 */
package zalrifen.course.tables;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import app.listeners.ScoreLoadListener;
import app.listeners.ScoreLoadToastListener;

/**
 * Shows the account's scores, fetched through the Python module "base", in myScores.html.
 */
public class MyScoreActivity extends Activity {

    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle("我的成绩");
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        AccountActivity.confirm(this, new ScoreLoadListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("刷新");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item reloads, this time with the toast listener.
        AccountActivity.confirm(this, new ScoreLoadToastListener(this));
        return true;
    }

    public String fetchScores() {
        // Reuses the exam screen's fetch; only the Python function name differs.
        return MyExamActivity.fetch(this, "getScore");
    }
}
