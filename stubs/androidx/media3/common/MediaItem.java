// Stand-in for androidx.media3.common.MediaItem (media3 is not served here): only what the app's
// video preview (app/media/transform/MediaTransformJob) calls, a media item for a local uri.
package androidx.media3.common;

import android.net.Uri;

public final class MediaItem {
    public static final class LocalConfiguration {
        public final Uri uri;

        LocalConfiguration(Uri uri) {
            this.uri = uri;
        }
    }

    public final String mediaId;
    public final LocalConfiguration localConfiguration;

    private MediaItem(String mediaId, LocalConfiguration localConfiguration) {
        this.mediaId = mediaId;
        this.localConfiguration = localConfiguration;
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem("", uri == null ? null : new LocalConfiguration(uri));
    }
}
