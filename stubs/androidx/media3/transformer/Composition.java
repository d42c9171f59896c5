// Stand-in for androidx.media3.transformer.Composition (media3-transformer is not served here):
// the sequences a Transformer exports, as the app's video preview builds them.
package androidx.media3.transformer;

import java.util.List;

public final class Composition {
    public static final class Builder {
        private final List<EditedMediaItemSequence> sequences;

        public Builder(List<EditedMediaItemSequence> sequences) {
            if (sequences.isEmpty()) {
                throw new IllegalArgumentException("The composition must contain at least one EditedMediaItemSequence.");
            }
            this.sequences = sequences;
        }

        public Composition build() {
            return new Composition(sequences);
        }
    }

    public final List<EditedMediaItemSequence> sequences;

    private Composition(List<EditedMediaItemSequence> sequences) {
        this.sequences = sequences;
    }
}
