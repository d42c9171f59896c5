/*
 * TextRes case holding a plural id, a quantity and an array of String arguments, plus the
 * per-element serializer table that PluralSerializer reads.
 */
package textres;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ReferenceArraySerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class Plural extends TextRes {
    public static final PluralCompanion Companion;
    public static final KSerializer[] serializers;

    static {
        Companion = new PluralCompanion();
        final KClass stringClass = Reflection.getOrCreateKotlinClass(String.class);
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        final KSerializer[] elementSerializers = new KSerializer[3];
        // Slots 0 and 1 stay null because pluralId and quantity are ints, which PluralSerializer
        // encodes with int calls and IntSerializer instead of this table.
        elementSerializers[0] = null;
        elementSerializers[1] = null;
        // arg is an array of String, built from the String class and the String serializer.
        elementSerializers[2] = new ReferenceArraySerializer(stringClass, stringSerializer);
        serializers = elementSerializers;
    }

    public final int pluralId;
    public final int quantity;
    public final String[] arg;

    public Plural(final int pluralId, final int quantity, final String[] arg) {
        this.pluralId = pluralId;
        this.quantity = quantity;
        // The arg array reference is kept as passed, with no null check, so later changes by the
        // caller show through.
        this.arg = arg;
    }
}
