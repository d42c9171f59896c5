package textres;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Describes ResourceWithTextArgs as two required elements, resId then args.
 */
public final class ResourceWithTextArgsSerializer implements GeneratedSerializer {
    public static final ResourceWithTextArgsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new ResourceWithTextArgsSerializer();
        final PluginGeneratedSerialDescriptor serialDescriptor;
        (serialDescriptor = new PluginGeneratedSerialDescriptor("com.gardalix.common.strings.TextRes.ResourceWithTextArgs", ResourceWithTextArgsSerializer.INSTANCE, 2)).addElement("resId", false);
        // The element order must match childSerializers: resId first, args second.
        serialDescriptor.addElement("args", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only index 1 of ResourceWithTextArgs.serializers is read. resId is an int and uses
        // IntSerializer.
        final KSerializer args = ResourceWithTextArgs.serializers[1];
        return new KSerializer[] { IntSerializer.INSTANCE, args };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ResourceWithTextArgsSerializer.descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // ResourceWithTextArgs has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
