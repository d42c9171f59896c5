package textres;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Describes ConcatText as two elements, texts then separator, for serialization.
 */
public final class ConcatTextSerializer implements GeneratedSerializer {
    public static final ConcatTextSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new ConcatTextSerializer();
        final PluginGeneratedSerialDescriptor serialDescriptor;
        (serialDescriptor = new PluginGeneratedSerialDescriptor("com.gardalix.common.strings.TextRes.ConcatText", ConcatTextSerializer.INSTANCE, 2)).addElement("texts", false);
        serialDescriptor.addElement("separator", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Reads ConcatText.serializers, so that class's static initializer must have run. Index 0
        // handles texts and index 1 handles the separator.
        final KSerializer[] serializers = ConcatText.serializers;
        return new KSerializer[] { serializers[0], serializers[1] };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ConcatTextSerializer.descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // ConcatText has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
