/*
 * Hands content to a view's receive-content path on API levels that have one.
 */
package viewcompat;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

// View calls that differ between API levels.
public final class ViewSupport {
    // What the view left; null when it took all. Below API 31 it takes nothing.
    public static ContentPayload performReceiveContent(View view, ContentPayload payload) {
        if (Build.VERSION.SDK_INT < 31) {
            return payload;
        }
        // Relies on payload.info, which only Api31Builder fills. A non-null leftover is wrapped
        // again.
        ContentInfo rest = view.performReceiveContent(payload.info);
        return rest == null ? null : new ContentPayload(rest);
    }
}
