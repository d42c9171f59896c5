/*
 * Writes and reads a ResourceWithArgs as a two-element structure: resId as an int at index 0 and
 * args at index 1 through the list serializer in ResourceWithArgs.serializers. serialize emits
 * both in index order. deserialize accepts them in decoder order, marks each in a bit mask and
 * builds the object only when both were seen.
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

public final class ResourceWithArgsSerializer implements GeneratedSerializer {
    public static final ResourceWithArgsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new ResourceWithArgsSerializer();
        final PluginGeneratedSerialDescriptor serialDescriptor;
        (serialDescriptor = new PluginGeneratedSerialDescriptor("com.gardalix.common.strings.TextRes.ResourceWithArgs", ResourceWithArgsSerializer.INSTANCE, 2)).addElement("resId", false);
        serialDescriptor.addElement("args", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        final KSerializer args = ResourceWithArgs.serializers[1];
        // Only slot 1 comes from the table, whose slot 0 is null.
        return new KSerializer[] { IntSerializer.INSTANCE, args };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ResourceWithArgsSerializer.descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        final ResourceWithArgs resourceWithArgs = (ResourceWithArgs) value;
        final SerialDescriptor descriptor = ResourceWithArgsSerializer.descriptor;
        final CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeIntElement(descriptor, 0, resourceWithArgs.resId);
        output.encodeSerializableElement(descriptor, 1, ResourceWithArgs.serializers[1], resourceWithArgs.args);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        // Every element is required: one that never came throws MissingFieldException.
        final SerialDescriptor descriptor = ResourceWithArgsSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        // 0 and null are placeholders that the mask check keeps from escaping.
        int resId = 0;
        java.util.List<String> args = null;
        int seen = 0;
        for (int index = input.decodeElementIndex(descriptor); index != CompositeDecoder.DECODE_DONE; index = input.decodeElementIndex(descriptor)) {
            switch (index) {
                case 0:
                    resId = input.decodeIntElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    // When args repeats, the list read so far goes back to the decoder as the old
                    // value.
                    args = (java.util.List<String>) input.decodeSerializableElement(descriptor, 1, ResourceWithArgs.serializers[1], args);
                    seen |= 2;
                    break;
                default:
                    // An index other than 0 or 1 is not an element of this descriptor.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // Bits 1 and 2 mark resId and args; args alone gives 2, not 3, so 2 and 3 go to
        // throwMissingFieldException.
        if (seen != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, descriptor);
        }
        return new ResourceWithArgs(resId, args);
    }
}
