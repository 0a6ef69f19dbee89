/*
 * A dialog button listener that only closes its dialog, whichever button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
