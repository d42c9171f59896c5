/*
 * Hands out the one shared ConcatTextSerializer used for ConcatText values.
 */
package textres;

import kotlinx.serialization.KSerializer;

public final class ConcatTextCompanion {
    public final KSerializer serializer() {
        return ConcatTextSerializer.INSTANCE;
    }
}
