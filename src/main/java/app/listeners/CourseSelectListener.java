/*
 * When the week dialog is confirmed, calls the Python module "base" function fina with the stored
 * raw timetable and the chosen 1-based week. The JSON it returns and the app version go into a
 * JsDataBridge registered on the activity's WebView, and then the local index page is loaded.
 */
package app.listeners;

import android.content.DialogInterface;

import com.chaquo.python.PyObject;
import com.chaquo.python.Python;
import com.chaquo.python.android.AndroidPlatform;

import zalrifen.course.tables.MainActivity;

public final class CourseSelectListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    /**
     * Slot 0 holds the chosen zero-based index; -1 makes onClick return without doing anything.
     */
    public final int[]        selected;
    public CourseSelectListener(MainActivity activity, int[] selected) {
        this.activity = activity;
        this.selected = selected;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (selected[0] == -1) { return; }
        // The index is turned into a 1-based week string, e.g. index 0 becomes "1".
        String input = String.valueOf(selected[0] + 1);

        // The Python runtime is started at most once per process; later clicks reuse the running
        // instance.
        if (! Python.isStarted())
            Python.start(new AndroidPlatform(activity));

        Python py = Python.getInstance();
        // Falls back to an empty string when no raw timetable has been saved under "rawclass".
        String rawClass = activity.classPrefs.getString("rawclass", "");
        // 调用 Python 模块处理原始课表与所选周数
        PyObject output = py.getModule("base")
                .callAttr("fina", rawClass, input);
        String json = output.toString();
        JsDataBridge jsonSender = new JsDataBridge();
        // The bridge is registered before loadUrl, so the page can read the data as AndroidBridge
        // once it loads; the setters below act on the same object.
        activity.webView.addJavascriptInterface(jsonSender, "AndroidBridge");
        jsonSender.setJsonData(json);
        jsonSender.setVersionData(activity.getAppVersion());
        activity.webView.loadUrl("file:///android_asset/index.html");
        // The title uses the same 1-based week, e.g. index 2 shows "第3周".
        activity.setTitle("第" + (selected[0] + 1) + "周");
    }
}
