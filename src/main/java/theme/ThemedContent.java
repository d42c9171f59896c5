/*
 * Wraps composable content as a function of a Composer and its changed flags, which puts the
 * content inside TalneViaTheme with the stored background colour's id.
 */
package theme;

import androidx.compose.runtime.Composer;

import colors.ColorRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The launcher's content inside the app's dark theme, over the given background colour. */
public final class ThemedContent implements Function2 {
    public final ColorRes background;
    public final Function2 content;

    public ThemedContent(ColorRes background, Function2 content) {
        this.background = background;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // When the flags' low two bits equal 2 and the composer allows skipping, nothing needs
        // redrawing, so the whole group is skipped.
        if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TalneViaThemeKt.TalneViaTheme(background.getId(), content, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
