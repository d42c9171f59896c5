/*
 * Builds, on each invoke, a new kotlinx.serialization SealedClassSerializer for TextRes. It picks
 * among the six subclasses listed here.
 */
package app.ui.theme;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import textres.ConcatText;
import textres.ConcatTextSerializer;
import textres.Plain;
import textres.PlainSerializer;
import textres.Plural;
import textres.PluralSerializer;
import textres.Resource;
import textres.ResourceSerializer;
import textres.ResourceWithArgs;
import textres.ResourceWithArgsSerializer;
import textres.ResourceWithTextArgs;
import textres.ResourceWithTextArgsSerializer;
import textres.TextRes;

/**
 * A lazy value of this package; kind 8 (TextRes.serializerLazy) is the TextRes serializer, sealed
 * over its six kinds under the serial name "com.gardalix.common.strings.TextRes".
 */
public final class LazyInitializer implements Function0 {
    public final int kind;

    public LazyInitializer(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The subclass array and the serializer array are matched by position: entry i of one
        // serializes entry i of the other. Both lists must change together and keep the same
        // order.
        final KClass[] subclasses = {
                Reflection.getOrCreateKotlinClass(ConcatText.class),
                Reflection.getOrCreateKotlinClass(Plain.class),
                Reflection.getOrCreateKotlinClass(Plural.class),
                Reflection.getOrCreateKotlinClass(Resource.class),
                Reflection.getOrCreateKotlinClass(ResourceWithArgs.class),
                Reflection.getOrCreateKotlinClass(ResourceWithTextArgs.class),
        };
        // SealedClassSerializer rejects arrays of unequal length with an IllegalArgumentException,
        // so a subclass added to one list needs its serializer in the other.
        final KSerializer[] serializers = {
                ConcatTextSerializer.INSTANCE,
                PlainSerializer.INSTANCE,
                PluralSerializer.INSTANCE,
                ResourceSerializer.INSTANCE,
                ResourceWithArgsSerializer.INSTANCE,
                ResourceWithTextArgsSerializer.INSTANCE,
        };
        // The serial name names the sealed descriptor, while each subclass is told apart by its
        // own serializer's serial name. The empty annotation array gives the base class no
        // annotations.
        return new SealedClassSerializer("com.gardalix.common.strings.TextRes",
                Reflection.getOrCreateKotlinClass(TextRes.class), subclasses, serializers, new Annotation[0]);
    }
}
