package textres;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;

public abstract class ResourceWithArgs extends TextRes {
    public static final ResourceWithArgsCompanion Companion;
    public static final KSerializer[] serializers;

    static {
        Companion = new ResourceWithArgsCompanion();
        final KSerializer[] elementSerializers = new KSerializer[2];
        // Slot 0 (resId) stays null because the serializer encodes that int directly.
        elementSerializers[0] = null;
        // args uses V7.c_2 over the String serializer, whereas ResourceWithTextArgs uses the
        // TextRes serializer.
        elementSerializers[1] = new V7.c_2(StringSerializer.INSTANCE);
        serializers = elementSerializers;
    }
}
