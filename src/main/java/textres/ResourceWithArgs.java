/*
 * TextRes case pairing a resource id with a list of String arguments, plus the element serializer
 * table that ResourceWithArgsSerializer reads.
 */
package textres;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class ResourceWithArgs extends TextRes {
    public static final ResourceWithArgsCompanion Companion;
    public static final KSerializer[] serializers;

    static {
        Companion = new ResourceWithArgsCompanion();
        final KSerializer[] elementSerializers = new KSerializer[2];
        // Slot 0 stays null because resId is an int that the serializer handles itself.
        elementSerializers[0] = null;
        // args uses a list serializer over the String serializer, whereas ResourceWithTextArgs uses the
        // TextRes serializer.
        elementSerializers[1] = new ArrayListSerializer(StringSerializer.INSTANCE);
        serializers = elementSerializers;
    }

    public final int resId;
    public final List<String> args;

    public ResourceWithArgs(final int resId, final List<String> args) {
        this.resId = resId;
        // args is kept as the given list reference, with no null check.
        this.args = args;
    }
}
