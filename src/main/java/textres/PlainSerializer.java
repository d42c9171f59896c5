/*
 * Writes and reads a Plain as a one-element structure whose only element, value, uses the
 * polymorphic serializer kept in Plain.serializers. serialize wraps that element in beginStructure
 * and endStructure. deserialize loops over the reported indexes, marks the element in a bit mask
 * and builds the Plain only when it was present.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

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
        // Returns a new one-slot array on each call, over the shared Plain.serializers entry.
        return new KSerializer[] { Plain.serializers[0] };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return PlainSerializer.descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        final Plain plain = (Plain) value;
        final SerialDescriptor descriptor = PlainSerializer.descriptor;
        final CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeSerializableElement(descriptor, 0, Plain.serializers[0], plain.value);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        // Every element is required: one that never came throws MissingFieldException.
        final SerialDescriptor descriptor = PlainSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        CharSequence value = null;
        int seen = 0;
        // Reads indexes until DECODE_DONE; any index other than 0 throws UnknownFieldException.
        for (int index = input.decodeElementIndex(descriptor); index != CompositeDecoder.DECODE_DONE; index = input.decodeElementIndex(descriptor)) {
            switch (index) {
                case 0:
                    // A repeated value element replaces the earlier one, which is passed in as the
                    // old value.
                    value = (CharSequence) input.decodeSerializableElement(descriptor, 0, Plain.serializers[0], value);
                    seen |= 1;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // With no value element, seen stays 0, so the check fails and throwMissingFieldException
        // gets 0 against the expected mask 1; this also keeps null from reaching the Plain
        // constructor, which would reject it.
        if (seen != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, descriptor);
        }
        return new Plain(value);
    }
}
