/*
 * Hands out the one shared ResourceWithArgsSerializer used for ResourceWithArgs values.
 */
package textres;

import kotlinx.serialization.KSerializer;

public final class ResourceWithArgsCompanion {
    public final KSerializer serializer() {
        return ResourceWithArgsSerializer.INSTANCE;
    }
}
