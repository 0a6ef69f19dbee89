/*
 * Content offered to a view comes in one of two forms. Api31Builder builds a platform ContentInfo.
 * CompatBuilder fills the loose clip, source, link and extras fields and leaves info null. Both
 * implement Builder, so callers set the link and extras the same way whichever form they build.
 */
package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

// Content offered to a view (from API 31 a ContentInfo).
public final class ContentPayload {
    public ContentInfo info;
    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    public ContentPayload(ContentInfo info) {
        this.info = info;
    }

    public interface Builder {
        void setLinkUri(Uri uri);

        void setExtras(Bundle extras);

        ContentPayload build();
    }

    public static final class Api31Builder implements Builder {
        private final ContentInfo.Builder builder;

        public Api31Builder(ClipData clip, int source) {
            builder = new ContentInfo.Builder(clip, source);
        }

        public void setLinkUri(Uri uri) {
            builder.setLinkUri(uri);
        }

        public void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        /**
         * Each call builds a new ContentInfo and wraps it; the loose fields stay unset.
         */
        public ContentPayload build() {
            return new ContentPayload(builder.build());
        }
    }

    public static final class CompatBuilder implements Builder {
        /**
         * One payload is filled in place; its null info marks the loose form.
         */
        private final ContentPayload payload = new ContentPayload(null);

        public CompatBuilder(ClipData clip, int source) {
            payload.clip = clip;
            payload.source = source;
        }

        public void setLinkUri(Uri uri) {
            payload.linkUri = uri;
        }

        public void setExtras(Bundle extras) {
            payload.extras = extras;
        }

        /**
         * Returns the same object every time, so setters called after build still change the
         * payload already returned.
         */
        public ContentPayload build() {
            return payload;
        }
    }
}
