package textres;

import kotlinx.serialization.KSerializer;

public abstract class ConcatText extends TextRes {
    public static final ConcatTextCompanion Companion;
    public static final KSerializer[] serializers;

    static {
        Companion = new ConcatTextCompanion();
        // One slot per element, in descriptor order: texts uses V7.c_2 over the TextRes
        // serializer, and separator uses that serializer directly.
        final KSerializer[] elementSerializers = new KSerializer[2];
        elementSerializers[0] = new V7.c_2(TextRes.Companion.serializer());
        elementSerializers[1] = TextRes.Companion.serializer();
        serializers = elementSerializers;
    }
}
