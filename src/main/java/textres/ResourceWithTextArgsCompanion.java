/*
 * Hands out the one shared ResourceWithTextArgsSerializer used for ResourceWithTextArgs values.
 */
package textres;

import kotlinx.serialization.KSerializer;

public final class ResourceWithTextArgsCompanion {
    public final KSerializer serializer() {
        return ResourceWithTextArgsSerializer.INSTANCE;
    }
}
