package textres;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Describes ResourceWithArgs as two required elements, resId then args.
 */
public final class ResourceWithArgsSerializer implements GeneratedSerializer {
    public static final ResourceWithArgsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new ResourceWithArgsSerializer();
        final PluginGeneratedSerialDescriptor serialDescriptor;
        (serialDescriptor = new PluginGeneratedSerialDescriptor("com.gardalix.common.strings.TextRes.ResourceWithArgs", ResourceWithArgsSerializer.INSTANCE, 2)).addElement("resId", false);
        // The element order must match childSerializers: resId first, args second.
        serialDescriptor.addElement("args", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only index 1 of ResourceWithArgs.serializers is read. resId is an int and uses
        // IntSerializer.
        final KSerializer args = ResourceWithArgs.serializers[1];
        return new KSerializer[] { IntSerializer.INSTANCE, args };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ResourceWithArgsSerializer.descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // ResourceWithArgs has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
