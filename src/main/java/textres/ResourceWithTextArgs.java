package textres;

import kotlinx.serialization.KSerializer;

public abstract class ResourceWithTextArgs extends TextRes {
    public static final ResourceWithTextArgsCompanion Companion;
    public static final KSerializer[] serializers;

    static {
        Companion = new ResourceWithTextArgsCompanion();
        final KSerializer[] elementSerializers = new KSerializer[2];
        // Slot 0 (resId) stays null because the serializer encodes that int directly.
        elementSerializers[0] = null;
        // args is built on the TextRes serializer, so each argument is itself a TextRes.
        elementSerializers[1] = new V7.c_2(TextRes.Companion.serializer());
        serializers = elementSerializers;
    }
}
