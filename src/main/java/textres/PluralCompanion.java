/*
 * Hands out the one shared PluralSerializer used for Plural values.
 */
package textres;

import kotlinx.serialization.KSerializer;

public final class PluralCompanion {
    public final KSerializer serializer() {
        return PluralSerializer.INSTANCE;
    }
}
