// Stand-in for androidx.media3.transformer.EditedMediaItem (media3-transformer is not served
// here): a media item with its removed tracks and effects, as the app's video preview builds it.
package androidx.media3.transformer;

import androidx.media3.common.MediaItem;

public final class EditedMediaItem {
    public static final class Builder {
        private final MediaItem mediaItem;
        private boolean removeAudio;
        private boolean removeVideo;
        private Effects effects = Effects.EMPTY;

        public Builder(MediaItem mediaItem) {
            this.mediaItem = mediaItem;
        }

        public Builder setRemoveAudio(boolean removeAudio) {
            this.removeAudio = removeAudio;
            return this;
        }

        public Builder setRemoveVideo(boolean removeVideo) {
            this.removeVideo = removeVideo;
            return this;
        }

        public Builder setEffects(Effects effects) {
            this.effects = effects;
            return this;
        }

        /**
         * This stub builds with both audio and video removed, while media3's EditedMediaItem
         * rejects that combination with an IllegalStateException.
         */
        public EditedMediaItem build() {
            return new EditedMediaItem(mediaItem, removeAudio, removeVideo, effects);
        }
    }

    public final MediaItem mediaItem;
    public final boolean removeAudio;
    public final boolean removeVideo;
    public final Effects effects;

    private EditedMediaItem(MediaItem mediaItem, boolean removeAudio, boolean removeVideo, Effects effects) {
        this.mediaItem = mediaItem;
        this.removeAudio = removeAudio;
        this.removeVideo = removeVideo;
        this.effects = effects;
    }
}
