/*
 * Keeps the view that committed content is handed to; the view is fixed at construction.
 */
package app.ime;

import android.view.View;

// Hands committed content to a view.
public final class ViewCommitContentListener implements OnCommitContentListener {
    public final View view;

    public ViewCommitContentListener(View view) {
        this.view = view;
    }
}
