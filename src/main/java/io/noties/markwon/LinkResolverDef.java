/*
 * Uri.parse does no checking, and startActivity throws ActivityNotFoundException when no app can
 * open the link.
 */
package io.noties.markwon;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Link resolver: opens a link with ACTION_VIEW from the clicked view's context.
 */
public class LinkResolverDef {
    public void resolve(View view, String link) {
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
