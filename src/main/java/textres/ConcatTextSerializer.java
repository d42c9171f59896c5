/*
 * Writes and reads a ConcatText as a two-element structure, with texts at index 0 and separator at
 * index 1, and takes both element serializers from ConcatText.serializers. serialize emits the
 * elements in index order between beginStructure and endStructure. deserialize accepts them in
 * whatever order the decoder reports, records each in a bit mask and builds the ConcatText only
 * once both are present. INSTANCE and the descriptor are created once when the class loads and are
 * shared by all calls.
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
        final KSerializer[] serializers = ConcatText.serializers;
        // Returns a fresh array, so a caller that changes it leaves ConcatText.serializers
        // untouched.
        return new KSerializer[] { serializers[0], serializers[1] };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ConcatTextSerializer.descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        final ConcatText concatText = (ConcatText) value;
        final SerialDescriptor descriptor = ConcatTextSerializer.descriptor;
        final CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeSerializableElement(descriptor, 0, ConcatText.serializers[0], concatText.texts);
        output.encodeSerializableElement(descriptor, 1, ConcatText.serializers[1], concatText.separator);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        // Every element is required: one that never came throws MissingFieldException.
        final SerialDescriptor descriptor = ConcatTextSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        java.util.List<TextRes> texts = null;
        TextRes separator = null;
        int seen = 0;
        // Reads indexes until the decoder reports DECODE_DONE, dispatching each one to its
        // element.
        for (int index = input.decodeElementIndex(descriptor); index != CompositeDecoder.DECODE_DONE; index = input.decodeElementIndex(descriptor)) {
            switch (index) {
                case 0:
                    // The value read so far, null the first time, is handed back to the decoder
                    // together with the serializer.
                    texts = (java.util.List<TextRes>) input.decodeSerializableElement(descriptor, 0, ConcatText.serializers[0], texts);
                    seen |= 1;
                    break;
                case 1:
                    separator = (TextRes) input.decodeSerializableElement(descriptor, 1, ConcatText.serializers[1], separator);
                    seen |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // Bit 1 marks texts and bit 2 marks separator; if only texts came, seen is 1, not 3, and
        // that pair goes to throwMissingFieldException.
        if (seen != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, descriptor);
        }
        return new ConcatText(texts, separator);
    }
}
