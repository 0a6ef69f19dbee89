/*
 * On a dialog button click, closes the dialog, shows a short "fetching" toast, loads exam JSON
 * into a new AndroidBridge and opens the local exam page. A snackbar on the activity's linear
 * layout then reports success or failure.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import zalrifen.course.tables.MyExamActivity;
import zalrifen.course.tables.R;

public final class ExamLoadToastListener implements DialogInterface.OnClickListener {
	public final MyExamActivity activity;

	public ExamLoadToastListener(MyExamActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		try {
			dialogInterface.dismiss();
			Toast.makeText(activity, "正在获取", Toast.LENGTH_SHORT).show();
			// Every step from here to the success snackbar is skipped if the fetch throws, and the
			// catch block shows the failure snackbar instead.
			String json = activity.fetchExams();
			JsDataBridge jsonSender = new JsDataBridge();
			activity.webView.addJavascriptInterface(jsonSender, "AndroidBridge");
			jsonSender.setJsonData(json);
			activity.webView.loadUrl("file:///android_asset/myExam.html");
			// The success snackbar appears only after the page load has been requested without an
			// exception.
			Snackbar.make(activity.findViewById(R.id.linear), "获取成功").show();
		} catch (Exception e) {
			e.printStackTrace();
			Snackbar.make(activity.findViewById(R.id.linear), "获取失败").show();
		}
	}
}
