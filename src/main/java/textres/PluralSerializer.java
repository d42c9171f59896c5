/*
 * Writes and reads a Plural as a three-element structure: pluralId and quantity as ints at indexes
 * 0 and 1, and arg at index 2 through the array serializer in Plural.serializers. serialize emits
 * all three in index order. deserialize takes them in the order the decoder reports, tracks each
 * in a bit mask and builds the Plural only when all three arrived.
 */
package textres;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class PluralSerializer implements GeneratedSerializer {
    public static final PluralSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new PluralSerializer();
        final PluginGeneratedSerialDescriptor serialDescriptor;
        (serialDescriptor = new PluginGeneratedSerialDescriptor("com.gardalix.common.strings.TextRes.Plural", PluralSerializer.INSTANCE, 3)).addElement("pluralId", false);
        serialDescriptor.addElement("quantity", false);
        serialDescriptor.addElement("arg", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        final KSerializer arg = Plural.serializers[2];
        // Only the array slot comes from Plural.serializers, since the int slots there are null.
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

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        final Plural plural = (Plural) value;
        final SerialDescriptor descriptor = PluralSerializer.descriptor;
        final CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeIntElement(descriptor, 0, plural.pluralId);
        output.encodeIntElement(descriptor, 1, plural.quantity);
        output.encodeSerializableElement(descriptor, 2, Plural.serializers[2], plural.arg);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        // Every element is required: one that never came throws MissingFieldException.
        final SerialDescriptor descriptor = PluralSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        // Zero and null are placeholders that the final mask check keeps from reaching the
        // constructor.
        int pluralId = 0;
        int quantity = 0;
        String[] arg = null;
        int seen = 0;
        for (int index = input.decodeElementIndex(descriptor); index != CompositeDecoder.DECODE_DONE; index = input.decodeElementIndex(descriptor)) {
            switch (index) {
                case 0:
                    pluralId = input.decodeIntElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    quantity = input.decodeIntElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    arg = (String[]) input.decodeSerializableElement(descriptor, 2, Plural.serializers[2], arg);
                    // Bits 1, 2 and 4 mark pluralId, quantity and arg, so a complete read gives 7.
                    seen |= 4;
                    break;
                // An index outside 0 to 2 means the input names an element this descriptor lacks.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // If quantity never came, seen is 1 | 4 = 5, not 7, and throwMissingFieldException is
        // handed 5 and 7.
        if (seen != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, descriptor);
        }
        return new Plural(pluralId, quantity, arg);
    }
}
