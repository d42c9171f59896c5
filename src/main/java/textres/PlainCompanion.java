/*
 * Hands out the one shared PlainSerializer used for Plain values.
 */
package textres;

import kotlinx.serialization.KSerializer;

public final class PlainCompanion {
    public final KSerializer serializer() {
        return PlainSerializer.INSTANCE;
    }
}
