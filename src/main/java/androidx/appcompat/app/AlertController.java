package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Holds the parameters an alert dialog is built from.
 */
public final class AlertController {

    public static final class b_2 {
        public final Context a;
        // title
        public CharSequence d;
        // message
        public CharSequence f;
        // positive button text and its listener
        public CharSequence g;
        public DialogInterface.OnClickListener h;

        public b_2(Context context) {
            this.a = context;
        }
    }
}
