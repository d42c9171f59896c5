// Stand-in for androidx.media3.transformer.VideoEncoderSettings (media3-transformer is not served
// here): the key-frame interval the app's video preview asks the encoder for.
package androidx.media3.transformer;

public final class VideoEncoderSettings {
    public static final class Builder {
        private float iFrameIntervalSeconds = 1f;

        public Builder setiFrameIntervalSeconds(float iFrameIntervalSeconds) {
            this.iFrameIntervalSeconds = iFrameIntervalSeconds;
            return this;
        }

        public VideoEncoderSettings build() {
            return new VideoEncoderSettings(iFrameIntervalSeconds);
        }
    }

    public final float iFrameIntervalSeconds;

    private VideoEncoderSettings(float iFrameIntervalSeconds) {
        this.iFrameIntervalSeconds = iFrameIntervalSeconds;
    }
}
