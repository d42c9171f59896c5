package textres;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Describes Plural as three required elements: pluralId, quantity and arg.
 */
public final class PluralSerializer implements GeneratedSerializer {
    public static final PluralSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new PluralSerializer();
        final PluginGeneratedSerialDescriptor serialDescriptor;
        (serialDescriptor = new PluginGeneratedSerialDescriptor("com.gardalix.common.strings.TextRes.Plural", PluralSerializer.INSTANCE, 3)).addElement("pluralId", false);
        // The element order must stay pluralId, quantity, arg, because childSerializers returns
        // serializers in that order.
        serialDescriptor.addElement("quantity", false);
        serialDescriptor.addElement("arg", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // pluralId and quantity are ints encoded with IntSerializer, so only index 2 of
        // Plural.serializers is read.
        final KSerializer arg = Plural.serializers[2];
        return new KSerializer[] { IntSerializer.INSTANCE, IntSerializer.INSTANCE, arg };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return PluralSerializer.descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
