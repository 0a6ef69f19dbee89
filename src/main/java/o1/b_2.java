package o1;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

/**
 * Alert dialog builder over AlertController.b_2.
 */
public final class b_2 {
    public final AlertController.b_2 a;

    public b_2(Context context) {
        this.a = new AlertController.b_2(context);
    }

    public final void b(CharSequence text, DialogInterface.OnClickListener listener) {
        a.g = text;
        a.h = listener;
    }

    public final AlertDialog a() {
        return new AlertDialog.Builder(a.a).setTitle(a.d).setMessage(a.f).setPositiveButton(a.g, a.h).create();
    }
}
