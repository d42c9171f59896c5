/*
 * Enumerates three audio back-end choices and supplies a kotlinx.serialization serializer for
 * them. Companion.serializer() reads a lazy value that calls createSerializer the first time it is
 * needed. PUBLICATION mode may run that builder on several threads at once, but every caller
 * receives the first value stored.
 */
package com.gardalix.audio.io.controller.api;

import com.gardalix.annotations.SerializableClass;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

import java.lang.annotation.Annotation;

@SerializableClass(serializable = true)
public enum AudioIoApi {
    Unspecified,
    OpenSL,
    AAudio;

    private static final EnumEntries<AudioIoApi> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AudioIoApi> getEntries() { return ENTRIES; }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<AudioIoApi> serializer() {
            return getCachedSerializer();
        }

        private final KSerializer<AudioIoApi> getCachedSerializer() {
            return cachedSerializerLazy.getValue();
        }
    }

    /**
     * Defined after the enum constants so that values() is complete when the lazy serializer is
     * first built.
     */
    private static final Lazy<KSerializer<AudioIoApi>> cachedSerializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, AudioIoApi::cachedSerializerLazy$lambda$0);

    public static KSerializer<AudioIoApi> cachedSerializerLazy$lambda$0() {
        return createSerializer();
    }

    private static final KSerializer<AudioIoApi> createSerializer() {
        // The three null entries, one per constant, give no constant its own serial name or
        // annotations. The class annotation uses defaults mask 2, which forces its second flag to
        // false, so it reads serializable=true, deserializable=false.
        return EnumsKt.createAnnotatedEnumSerializer("com.gardalix.audio.io.controller.api.AudioIoApi", values(),
                new String[]{null, null, null},
                new Annotation[][]{null, null, null},
                new Annotation[]{new SerializableClassAnnotation(true, false, 2, (DefaultConstructorMarker) null)});
    }
}
