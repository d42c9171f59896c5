/*
 * Writes and reads a Resource as a one-element structure holding resId as an int. serialize
 * encodes that int between beginStructure and endStructure. deserialize reads the reported indexes
 * until DECODE_DONE, notes the element in a bit mask and builds the Resource only once resId was
 * seen.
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

public final class ResourceSerializer implements GeneratedSerializer {
    public static final ResourceSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new ResourceSerializer();
        final PluginGeneratedSerialDescriptor serialDescriptor;
        (serialDescriptor = new PluginGeneratedSerialDescriptor("com.gardalix.common.strings.TextRes.Resource", ResourceSerializer.INSTANCE, 1)).addElement("resId", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The int element's serializer is named here directly, because Resource keeps no
        // serializer table.
        return new KSerializer[] { IntSerializer.INSTANCE };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ResourceSerializer.descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        final Resource resource = (Resource) value;
        final SerialDescriptor descriptor = ResourceSerializer.descriptor;
        final CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeIntElement(descriptor, 0, resource.resId);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        // Every element is required: one that never came throws MissingFieldException.
        final SerialDescriptor descriptor = ResourceSerializer.descriptor;
        final CompositeDecoder input = decoder.beginStructure(descriptor);
        // Zero is only a placeholder; without a resId element the mask check throws before it can
        // be used, so a missing id never becomes Resource(0).
        int resId = 0;
        int seen = 0;
        for (int index = input.decodeElementIndex(descriptor); index != CompositeDecoder.DECODE_DONE; index = input.decodeElementIndex(descriptor)) {
            switch (index) {
                case 0:
                    // A repeated resId simply overwrites the earlier int.
                    resId = input.decodeIntElement(descriptor, 0);
                    seen |= 1;
                    break;
                default:
                    // Any index but 0 is an element this descriptor lacks.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // With resId seen, seen is 1 and the check passes; otherwise 0 and 1 go to
        // throwMissingFieldException.
        if (seen != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, descriptor);
        }
        return new Resource(resId);
    }
}
