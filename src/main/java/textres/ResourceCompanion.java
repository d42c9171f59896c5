/*
 * Hands out the one shared ResourceSerializer used for Resource values.
 */
package textres;

import kotlinx.serialization.KSerializer;

public final class ResourceCompanion {
    public final KSerializer serializer() {
        return ResourceSerializer.INSTANCE;
    }
}
