package scope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

import app.talnevia.settings.SettingsContent;
import app.talnevia.settings.SettingsInfoBlockState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

/**
 * A slot drawn from a flow of state: kind 0 the settings info block (support, help, review,
 * policy, version) once its state is known; kind 1 the migration dialog while one is pending
 * (MigrationController has none in this version, so it draws nothing).
 */
public final class InfoBlockSlot implements Function2 {
    public final Object state;
    public final int kind;

    public InfoBlockSlot(Object state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Object value = SnapshotStateKt.collectAsState((Flow) state, null, null, composer, 56, 2).getValue();
        composer.startReplaceableGroup(-1268745210 + kind);
        if (kind == 0 && value != null) {
            new SettingsContent((SettingsInfoBlockState) value, 0).invoke(composer, 0);
        }
        composer.endReplaceableGroup();
        return Unit.INSTANCE;
    }
}
