// Stand-in for androidx.media3.transformer.Effects (media3-transformer is not served here): the
// audio processors and video effects of an edited item, as the app's video preview builds them.
package androidx.media3.transformer;

import androidx.media3.common.Effect;
import java.util.List;

public final class Effects {
    public static final Effects EMPTY = new Effects(java.util.Collections.emptyList(), java.util.Collections.emptyList());

    public final List<Object> audioProcessors;
    public final List<Effect> videoEffects;

    public Effects(List<Object> audioProcessors, List<Effect> videoEffects) {
        this.audioProcessors = audioProcessors;
        this.videoEffects = videoEffects;
    }
}
