// Stand-in for androidx.media3.transformer.DefaultEncoderFactory (media3-transformer is not served
// here): holds the requested video encoder settings for the Transformer stand-in.
package androidx.media3.transformer;

import android.content.Context;

/**
 * Unlike media3's DefaultEncoderFactory, this stub implements no encoder factory interface and
 * creates no encoders; it only keeps its context and requested settings.
 */
public final class DefaultEncoderFactory {
    public static final class Builder {
        private final Context context;
        private VideoEncoderSettings requestedVideoEncoderSettings = new VideoEncoderSettings.Builder().build();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setRequestedVideoEncoderSettings(VideoEncoderSettings settings) {
            this.requestedVideoEncoderSettings = settings;
            return this;
        }

        public DefaultEncoderFactory build() {
            return new DefaultEncoderFactory(context, requestedVideoEncoderSettings);
        }
    }

    public final Context context;
    public final VideoEncoderSettings requestedVideoEncoderSettings;

    private DefaultEncoderFactory(Context context, VideoEncoderSettings settings) {
        this.context = context;
        this.requestedVideoEncoderSettings = settings;
    }
}
