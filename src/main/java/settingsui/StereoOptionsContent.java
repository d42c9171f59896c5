/*
 * Body of the stereo radio group, run with a StereoModeSelector as receiver. It draws five rows in
 * fixed order: full range, left only, right only, monitoring and mono. These map to STEREO,
 * MONO_LEFT, MONO_RIGHT, LEFT_MINUS_RIGHT and MONO, and only mono gets true for the alignment
 * flag.
 */
package settingsui;

import androidx.compose.runtime.Composer;

import com.gardalix.talnevia.R;

import com.gardalix.audiocore.generated.AudioMode;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class StereoOptionsContent implements Function3 {

    public static final StereoOptionsContent INSTANCE = new StereoOptionsContent();

    @Override
    public final Object invoke(final Object $this$RadioGroup, final Object $composer, final Object $changed) {
        final StereoModeSelector radioGroup = (StereoModeSelector) $this$RadioGroup;
        final Composer composer = (Composer) $composer;
        final int changed = ((Number) $changed).intValue();

        Intrinsics.checkNotNullParameter(radioGroup, "$this$RadioGroup");

        int i = changed;
        // If the low two bits give no verdict on the receiver, the composer decides, by equality
        // or by instance depending on bit 3. The answer sets 4 (changed) or 2 (same).
        if ((changed & 0x6) == 0) {
            i |= ((changed & (1 << 3)) == 0
                    ? composer.changed(radioGroup)
                    : composer.changedInstance(radioGroup)) ? 4 : 2;
        }
        // Skipping needs bits 1 and 4 set, bit 0 clear and a skipping composer. For example, i =
        // 18 can skip, while i = 20 always renders.
        if ((i & 0x13) != 18 || !composer.getSkipping()) {
            // Bits 1–3 of i move to bits 10–12; i = 4 gives 432 | 2048 = 2480.
            final int rowFlags = 432 | ((i << 9) & 0x1c00);
            radioGroup.renderOptions(R.string.fullRange, false, AudioMode.STEREO, composer, rowFlags);
            radioGroup.renderOptions(R.string.leftOnly, false, AudioMode.MONO_LEFT, composer, rowFlags);
            radioGroup.renderOptions(R.string.rightOnly, false, AudioMode.MONO_RIGHT, composer, rowFlags);
            radioGroup.renderOptions(R.string.monitoring, false, AudioMode.LEFT_MINUS_RIGHT, composer, rowFlags);
            radioGroup.renderOptions(R.string.mono, true, AudioMode.MONO, composer, rowFlags);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
