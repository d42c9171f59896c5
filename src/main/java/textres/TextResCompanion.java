/*
 * Offers a shortcut for making a Plain and reads the shared TextRes serializer.
 */
package textres;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class TextResCompanion {

    /**
     * Rejects a null string here, before the Plain constructor repeats the same check.
     */
    public static Plain plain(final CharSequence string) {
        Intrinsics.checkNotNullParameter(string, "string");
        return new Plain(string);
    }

    public final KSerializer serializer() {
        // serializerLazy is typed Object, so it is cast back to Lazy; the first call creates the
        // serializer, and ConcatText and ResourceWithTextArgs make that call when they initialize.
        return (KSerializer) ((Lazy) TextRes.serializerLazy).getValue();
    }
}
