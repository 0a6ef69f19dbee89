/*
 * When a dialog button is clicked, closes the dialog, fetches exam JSON from the activity, exposes
 * it to the WebView as AndroidBridge and loads the local exam page. Any exception is printed and
 * logged, and the user sees no message.
 */
package app.listeners;

import android.content.DialogInterface;
import android.util.Log;

import zalrifen.course.tables.MyExamActivity;

public final class ExamLoadListener implements DialogInterface.OnClickListener {
    public final MyExamActivity activity;

    public ExamLoadListener(MyExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        try {
            dialogInterface.dismiss();
            // If fetchExams throws, the bridge is not registered and the page is not reloaded, so
            // the WebView keeps its previous content.
            String json = activity.fetchExams();
            JsDataBridge jsonSender = new JsDataBridge();
            activity.webView.addJavascriptInterface(jsonSender, "AndroidBridge");
            jsonSender.setJsonData(json);
            activity.webView.loadUrl("file:///android_asset/myExam.html");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ddd", "获取失败");
        }
    }
}
