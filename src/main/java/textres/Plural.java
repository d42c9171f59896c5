package textres;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;

public abstract class Plural extends TextRes {
    public static final PluralCompanion Companion;
    public static final KSerializer[] serializers;

    static {
        Companion = new PluralCompanion();
        final KClass stringClass = Reflection.getOrCreateKotlinClass(String.class);
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        final KSerializer[] elementSerializers = new KSerializer[3];
        // Index 0 (pluralId) and index 1 (quantity) stay null because PluralSerializer encodes
        // them as ints directly.
        elementSerializers[0] = null;
        elementSerializers[1] = null;
        // arg is built by V7.c_2 from the String class, not from a serializer.
        elementSerializers[2] = new V7.c_2(stringClass);
        serializers = elementSerializers;
    }
}
