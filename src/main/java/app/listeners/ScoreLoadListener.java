/*
 * When a dialog button is clicked, closes the dialog, fetches score JSON from the activity,
 * exposes it to the WebView as AndroidBridge and loads the local score page. Any exception is
 * printed and logged, and the user sees no message.
 */
package app.listeners;

import android.content.DialogInterface;
import android.util.Log;

import zalrifen.course.tables.MyScoreActivity;

public final class ScoreLoadListener implements DialogInterface.OnClickListener {
    public final MyScoreActivity activity;

    public ScoreLoadListener(MyScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        try {
            dialogInterface.dismiss();
            // If fetchScores throws, the bridge is not registered and the page is not reloaded, so
            // the WebView keeps what it showed before.
            String json = activity.fetchScores();
            JsDataBridge jsonSender = new JsDataBridge();
            activity.webView.addJavascriptInterface(jsonSender, "AndroidBridge");
            jsonSender.setJsonData(json);
            activity.webView.loadUrl("file:///android_asset/myScores.html");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ddd", "获取失败");
        }
    }
}
