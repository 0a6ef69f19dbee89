/*
 * Parameters for one alert dialog: the context is fixed when AlertParams is made, title, message
 * and the positive button stay null until set, and AlertDialog.Builder.create reads them all.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Holds the parameters an alert dialog is built from.
 */
public final class AlertController {

    public static final class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;

        public AlertParams(Context context) {
            this.mContext = context;
        }
    }
}
