/*
 * Writes and reads a ResourceWithTextArgs as two elements: resId as an int at index 0 and args at
 * index 1 through the list-of-TextRes serializer in ResourceWithTextArgs.serializers. Each list
 * entry is handled by the shared TextRes serializer, so nested arguments are written and read as
 * part of this element. serialize emits both elements in index order. deserialize marks each one
 * in a bit mask and builds the object only when both were seen.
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

public final class ResourceWithTextArgsSerializer implements GeneratedSerializer {
    public static final ResourceWithTextArgsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new ResourceWithTextArgsSerializer();
        final PluginGeneratedSerialDescriptor serialDescriptor;
        (serialDescriptor = new PluginGeneratedSerialDescriptor("com.gardalix.common.strings.TextRes.ResourceWithTextArgs", ResourceWithTextArgsSerializer.INSTANCE, 2)).addElement("resId", false);
        serialDescriptor.addElement("args", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        final KSerializer args = ResourceWithTextArgs.serializers[1];
        // Slot 0 of the table is null, so the int element's serializer is supplied here.
        return new KSerializer[] { IntSerializer.INSTANCE, args };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ResourceWithTextArgsSerializer.descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        final ResourceWithTextArgs resourceWithTextArgs = (ResourceWithTextArgs) value;
        final SerialDescriptor descriptor = ResourceWithTextArgsSerializer.descriptor;
        final CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeIntElement(descriptor, 0, resourceWithTextArgs.resId);
        output.encodeSerializableElement(descriptor, 1, ResourceWithTextArgs.serializers[1], resourceWithTextArgs.args);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        // Every element is required: one that never came throws MissingFieldException.
        final SerialDescriptor descriptor = ResourceWithTextArgsSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        int resId = 0;
        // 0 and null only hold places until the mask check confirms that both elements arrived.
        java.util.List<TextRes> args = null;
        int seen = 0;
        for (int index = input.decodeElementIndex(descriptor); index != CompositeDecoder.DECODE_DONE; index = input.decodeElementIndex(descriptor)) {
            switch (index) {
                case 0:
                    resId = input.decodeIntElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    // A repeated args element hands the list read so far back to the decoder as
                    // the old value.
                    args = (java.util.List<TextRes>) input.decodeSerializableElement(descriptor, 1, ResourceWithTextArgs.serializers[1], args);
                    seen |= 2;
                    break;
                default:
                    // An index other than 0 or 1 names no element of this descriptor.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // resId alone sets seen to 1, not 3, and throwMissingFieldException then gets 1 and 3.
        if (seen != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, descriptor);
        }
        return new ResourceWithTextArgs(resId, args);
    }
}
