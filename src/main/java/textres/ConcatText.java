package textres;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class ConcatText extends TextRes {
    public static final ConcatTextCompanion Companion;
    public static final KSerializer[] serializers;

    static {
        Companion = new ConcatTextCompanion();
        // One slot per element, in descriptor order: texts uses a list serializer over the TextRes
        // serializer, and separator uses that serializer directly.
        final KSerializer[] elementSerializers = new KSerializer[2];
        elementSerializers[0] = new ArrayListSerializer(TextRes.Companion.serializer());
        elementSerializers[1] = TextRes.Companion.serializer();
        serializers = elementSerializers;
    }

    public final List<TextRes> texts;
    public final TextRes separator;

    public ConcatText(final List<TextRes> texts, final TextRes separator) {
        this.texts = texts;
        this.separator = separator;
    }
}
