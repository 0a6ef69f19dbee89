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
        private final ContentInfo.Builder b;

        public Api31Builder(ClipData clip, int source) {
            b = new ContentInfo.Builder(clip, source);
        }

        public void setLinkUri(Uri uri) {
            b.setLinkUri(uri);
        }

        public void setExtras(Bundle extras) {
            b.setExtras(extras);
        }

        public ContentPayload build() {
            return new ContentPayload(b.build());
        }
    }

    public static final class CompatBuilder implements Builder {
        private final ContentPayload p = new ContentPayload(null);

        public CompatBuilder(ClipData clip, int source) {
            p.clip = clip;
            p.source = source;
        }

        public void setLinkUri(Uri uri) {
            p.linkUri = uri;
        }

        public void setExtras(Bundle extras) {
            p.extras = extras;
        }

        public ContentPayload build() {
            return p;
        }
    }
}
