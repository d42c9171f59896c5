/*
 * Draws the icon for the studio-app row: a size-24 image from a drawable resource, tinted with the
 * primary glyph color. It is shared as a singleton and wrapped once in ComposableSingletons.
 */
package app.talnevia.settings;

import androidx.compose.foundation.ImageKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.settings2.SettingsImpl;
import app.ui.theme.SheetNodes;
import com.gardalix.talnevia.R;

public final class IconComposable implements kotlin.jvm.functions.Function2 {
    public static final IconComposable INSTANCE = new IconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // When the low two bits of the change mask are 2 and the composer allows skipping, the
        // previous output is kept and no image is emitted again.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The drawable id is read back from this holder's value when the painter is built
            // below.
            SettingsImpl settingsImpl = new SettingsImpl(R.drawable.settings_studio_app, false);
            composer.startReplaceableGroup(779478203);
            long colorFromResource = SheetNodes.colorFromResource(R.color.glyphsPrimary, composer, 0);
            composer.endReplaceableGroup();
            long j = colorFromResource;
            // A tint filter of that color with blend mode 5 (SrcIn); Compose picks the platform
            // filter by API level itself.
            ColorFilter colorFilter = SheetNodes.tintSrcIn(j);
            ImageKt.Image(PainterResources_androidKt.painterResource(settingsImpl.value, composer, 0), null, SheetNodes.size(Modifier.Companion, 24), null, null, 0.0f, colorFilter,
                    composer, 48, 56);
        }
        return kotlin.Unit.INSTANCE;
    }
}
