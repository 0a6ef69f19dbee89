/*
 * Records the clicked item's index in slot 0 of a shared array so that a later button listener can
 * read the choice; the dialog stays open.
 */
package app.listeners;

import android.content.DialogInterface;

public final class SelectedIndexListener implements DialogInterface.OnClickListener {
    public final int[] selected;

    public SelectedIndexListener(int[] selected) {
        this.selected = selected;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Each click overwrites the previous choice, so only the last selected item counts.
        selected[0] = which;
    }
}
