package app.talnevia.screen;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

/**
 * Four-argument body that rejects null in its two Function0 arguments and otherwise emits nothing.
 */
public final class NoOpContent implements Function4 {

    public static final NoOpContent INSTANCE = new NoOpContent();

    @Override
    public final Object invoke(Object a, Object b, Object c, Object d) {
        Function0 first = (Function0) a;
        Function0 second = (Function0) b;
        Composer v3 = (Composer) c;
        int v4 = ((Number) d).intValue();
        Intrinsics.checkNotNullParameter(first, "$unused$var$");
        Intrinsics.checkNotNullParameter(second, "$unused$var$");

        // Mask 0x81 keeps bits 0 and 7. Only bit 7 set with bit 0 clear reaches skipToGroupEnd() when getSkipping()
        // is true; for example 0x80 and 0x82 do, 0x81 does not.
        if ((v4 & 0x81) == 128 && v3.getSkipping()) {
            v3.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

}
