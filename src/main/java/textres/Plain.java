/*
 * TextRes case wrapping a single CharSequence, with value-based equality and hashing and a
 * one-slot serializer table holding a polymorphic serializer for that value.
 */
package textres;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;

public final class Plain extends TextRes {
    public static final PlainCompanion Companion;
    public static final KSerializer[] serializers;

    static {
        Companion = new PlainCompanion();
        // value is typed only as CharSequence, so its serializer is polymorphic over that
        // interface rather than fixed to String.
        serializers = new KSerializer[] { new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(CharSequence.class), new Annotation[0]) };
    }

    public final CharSequence value;

    public Plain(final CharSequence value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Plain == false) {
            return false;
        }
        final CharSequence value = this.value;
        final Plain plain = (Plain) other;
        final CharSequence value2 = plain.value;
        // Equality defers to the CharSequence's own equals, so a Plain over a String and one over
        // a StringBuilder with the same characters are not equal.
        return Intrinsics.areEqual(value, value2);
    }

    @Override
    public final int hashCode() {
        // Hashing delegates to the same object whose equals decides equality, which keeps the two
        // consistent.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Plain(value=" + this.value + ')';
    }
}
