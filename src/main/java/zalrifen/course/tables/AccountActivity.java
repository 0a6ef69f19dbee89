/*
 * Lets the user enter and save a login and then fetch a class timetable with it. A bundled HTML
 * form in a WebView is prefilled through JavaScript from the "my" preferences, and the confirm
 * button reads both fields back through JavaScript, stores them and recreates the screen. After a
 * confirmation dialog, the update button runs a background task that passes the stored login to
 * the Python module "base". That task also computes the current teaching week and stores the raw
 * data, the processed classes and the week in the "classes" preferences. On failure it schedules
 * this screen to reopen one second later, and it finishes the screen in both cases.
 */
package zalrifen.course.tables;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.chaquo.python.PyObject;
import com.chaquo.python.Python;
import com.chaquo.python.android.AndroidPlatform;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountActivity extends Activity {
/**
 * An offset added to the week count. With 0, the week that begins on the fixed start date is week
 * 1.
 */
public static final int BASE_WEEK = 0;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);

        setTitle("账户");

        // The same preference file the fetch task reads the login from.
        SharedPreferences prefs = getSharedPreferences("my", MODE_PRIVATE);


        WebView webView = findViewById(R.id.webview);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

// 禁用页面放大功能
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);

// 获取用户名和密码
        Button confirm_button = findViewById(R.id.confirm_button);
        Button update_button = findViewById(R.id.update_button);
        String username = prefs.getString("username", "");
        String password = prefs.getString("password", "");
        Log.e("dd", username);
        // With no saved username there is nothing to fetch with. The recreate after saving runs
        // this check again.
        if(username.equals("")) {
            update_button.setEnabled(false);
        }



// 加载HTML页面
        webView.loadUrl("file:///android_asset/account.html");


// 填充用户名和密码字段
        final String script = "document.getElementById('usernameField').value = " + JSONObject.quote(username) + "; " +
                "document.getElementById('passwordField').value = " + JSONObject.quote(password) + ";";
        // The fields exist only once the page has loaded, so the fill script runs in
        // onPageFinished. JSONObject.quote turns each value into a quoted string literal with
        // quotes and backslashes escaped, so a saved value cannot break out of the script.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
        // 执行JavaScript代码填充用户名和密码字段
                view.evaluateJavascript(script, new ValueCallback<String>() {
                    // The script's result is not needed.
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        });
        // The fetch starts only after the user confirms the dialog.
        update_button.setOnClickListener((v) -> {
            confirm(AccountActivity.this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Toast.makeText(AccountActivity.this, "全力获取中，别着急嗷~", Toast.LENGTH_SHORT).show();

                    // A fresh task is made on every confirm, because an AsyncTask instance can be
                    // executed only once.
                    FetchClassesTask task = new FetchClassesTask();
                    task.execute();
                }
            });


        });
        confirm_button.setOnClickListener((v) -> {
            // The result arrives JSON-encoded: an array of the two values, each kept whole.
            webView.evaluateJavascript("[document.getElementById('usernameField').value, document.getElementById('passwordField').value];", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    SharedPreferences.Editor editor = prefs.edit();
                    String[] usernameAndPassword;
                    try {
                        // For example, s = ["u1","p1"] yields u1 and p1. If the result is not a
                        // two-element array, parsing fails and the catch returns.
                        JSONArray values = new JSONArray(s);
                        usernameAndPassword = new String[]{values.getString(0), values.getString(1)};
                    } catch (JSONException e) {
                        // Before the page has loaded the result is null: nothing is saved.
                        return;
                    }
                    Log.e("sss", usernameAndPassword[0]);

                    editor.putString("username", usernameAndPassword[0]);
                    editor.putString("password", usernameAndPassword[1]);
                    editor.apply();
                    Toast toast = Toast.makeText(AccountActivity.this, "已保存", Toast.LENGTH_SHORT);
                    toast.show();
                    // Recreating reruns onCreate, which reloads the form with the saved values and
                    // re-enables the update button once the username is not empty.
                    AccountActivity.this.recreate();
                }
            });
        });

    }

    /**
     * Asks whether the campus network is connected; OK runs the listener. The exam and score
     * screens ask the same before they fetch.
     */
    static void confirm(Context context, DialogInterface.OnClickListener listener) {
        // The dialog has only a positive button. Closing it any other way runs nothing.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        AlertController.AlertParams paramsAlert = alertBuilder.P;
        paramsAlert.mTitle = "确定连接校园网了吗";
        paramsAlert.mMessage = "没连校园网获取会报错闪退！\n" +
                "没连校园网获取会报错闪退！\n" +
                "没连校园网获取会报错闪退！";
        alertBuilder.setPositiveButton("OK", listener);
        alertBuilder.create().show();
    }

    /**
     * An inner class, so it uses the activity for preferences, the Python platform and its toasts.
     */
    public final class FetchClassesTask extends AsyncTask<Void, Void, String> {


        @Override
        public final String doInBackground(Void... voids) {

            // Stays null on any failure, which tells onPostExecute to take the retry path.
            String classes =null;
            String rawclass =null;
            try {
                SharedPreferences prefs = getSharedPreferences("my", MODE_PRIVATE);

               String username = prefs.getString("username", "");
                String password = prefs.getString("password", "");
                // Python is started once per process, and later tasks reuse the running
                // interpreter.
                if (! Python.isStarted()) {
                    Python.start(new AndroidPlatform(AccountActivity.this));
                }

                Python py = Python.getInstance();

                PyObject base = py.getModule("base");
                // The login is read fresh inside the task, so it is whatever the confirm button
                // last stored.
                PyObject rawResult = base.callAttr("getRaw", username,password);
                rawclass = rawResult.toString();
                    Log.e("classsssss", rawclass);
                LocalDate today = LocalDate.now();

                // 存储静态时间为2023年8月28日
                LocalDate staticDate = LocalDate.of(2023, 8, 28);

                // 计算两个时间之间的差异
                long weeksDiff = ChronoUnit.WEEKS.between(staticDate, today);
                // WEEKS.between counts whole weeks and truncates toward zero. Ten days after the
                // start date gives 1, so the week is "2". Three days before it gives 0, so the
                // week is "1", and eight days before it gives -1, so the week is "0".
                String week = String.valueOf((int) (weeksDiff+BASE_WEEK+1));
                PyObject call = py.getModule("base").callAttr("fina", rawclass,week);
                classes = call.toString();
                Log.e("b", week);




                // Written only when both Python calls succeed, so a failed fetch leaves the
                // previously stored timetable in place.
                SharedPreferences.Editor editor = AccountActivity.this.getSharedPreferences("classes", MODE_PRIVATE).edit();
                editor.putString("class", classes);
                editor.putString("rawclass", rawclass);
                editor.putString("currentweek", week);
                editor.apply();

            } catch (Exception e) {
                e.printStackTrace();
                classes = null;
            }

            return classes;
        }

        @Override
        public final void onPostExecute(String classes) {
            // Runs on the main thread, so the toasts and the alarm are set up there.
            if (classes != null) {
                Toast.makeText(AccountActivity.this, "获取成功,返回刷新一下哦~", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(AccountActivity.this, "获取失败，请确认账号密码是否正确，到当前页面再试一次", Toast.LENGTH_SHORT).show();
                String pkgName = getPackageName();
                String clsName = AccountActivity.this.getClass().getName();
                Intent intent = new Intent();
                intent.setClassName(pkgName, clsName);
                // FLAG_CANCEL_CURRENT replaces any pending relaunch left by an earlier failure,
                // and FLAG_IMMUTABLE stops others from changing the intent.
                int flags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                PendingIntent pendingIntent = PendingIntent.getActivity(AccountActivity.this, 0, intent, flags);
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                long triggerAtMillis = System.currentTimeMillis() + 1000;
                // RTC does not wake the device, so if it sleeps the relaunch waits until it is
                // awake.
                alarmManager.set(AlarmManager.RTC, triggerAtMillis, pendingIntent);

            }
            // The screen closes in both cases. After a failure, the alarm brings it back a second
            // later.
            finish();
        }
    }

}
