package textres;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Describes Plain as one required element, value.
 */
public final class PlainSerializer implements GeneratedSerializer {
    public static final PlainSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new PlainSerializer();
        final PluginGeneratedSerialDescriptor serialDescriptor;
        (serialDescriptor = new PluginGeneratedSerialDescriptor("com.gardalix.common.strings.TextRes.Plain", PlainSerializer.INSTANCE, 1)).addElement("value", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Takes the single entry from Plain.serializers, so that table must hold exactly one
        // serializer.
        return new KSerializer[] { Plain.serializers[0] };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // The same descriptor instance is shared by every caller.
        return PlainSerializer.descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Plain has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
