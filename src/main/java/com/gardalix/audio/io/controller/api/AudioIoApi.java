package com.gardalix.audio.io.controller.api;

import annotations.SerializableClass;

import lambdas.SerializerInitializer;

import app.util.compat.a_2;

import V7.k;

import j7.g;

import y5.f_2;

import java.lang.annotation.Annotation;

@SerializableClass(serializable = true)
public enum AudioIoApi {
    Unspecified,
    OpenSL,
    AAudio;

    private static final q7.a_2 ENTRIES = a_2.n(values());

    public static q7.a_2 getEntries() { return ENTRIES; }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(x7.f_2 defaultConstructorMarker) {
            this();
        }

        public final S7.a_2 serializer() {
            return getCachedSerializer();
        }

        private final S7.a_2 getCachedSerializer() {
            return (S7.a_2) cachedSerializerLazy.getValue();
        }
    }

    /**
     * Holds the serializer lazily; serializer() reads it through getValue() instead of building a
     * new one each call.
     */
    private static final j7.f_2 cachedSerializerLazy = f_2.J(g.PUBLICATION, new SerializerInitializer(1));

    public static S7.a_2 cachedSerializerLazy$lambda$0() {
        return createSerializer();
    }

    private static final S7.a_2 createSerializer() {
        // One null per constant (Unspecified, OpenSL, AAudio) in each array, so adding a constant
        // needs another null in both.
        return k.c("com.gardalix.audio.io.controller.api.AudioIoApi", values(),
                new String[]{null, null, null},
                new Annotation[][]{null, null, null},
                new Annotation[]{new SerializableClassAnnotation(true, false, 2, (x7.f_2) null)});
    }
}
