/*
 * Builds a platform android.app.AlertDialog from the values gathered in P. setPositiveButton
 * stores the button text and listener in P, title and message are set on P directly, and create
 * passes all of them to the platform builder.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Alert dialog whose builder fills AlertController.AlertParams.
 */
public final class AlertDialog {

    public static final class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            this.P = new AlertController.AlertParams(context);
        }

        public final void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = text;
            P.mPositiveButtonListener = listener;
        }

        /**
         * Each call makes a new dialog from P's current values, so later changes to P reach only
         * dialogs created afterwards.
         */
        public final android.app.AlertDialog create() {
            return new android.app.AlertDialog.Builder(P.mContext).setTitle(P.mTitle).setMessage(P.mMessage)
                    .setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener).create();
        }
    }
}
