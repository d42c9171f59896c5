/*
 * Implements the SerializableClass annotation interface as an ordinary object, so serializer
 * descriptors can carry it at runtime. equals compares the two flags against any
 * SerializableClass. The four-argument constructor replaces defaulted flags with false.
 */
package com.gardalix.audio.io.controller.api;

import com.gardalix.annotations.SerializableClass;

public final class SerializableClassAnnotation implements SerializableClass {
    private final boolean serializable;
    private final boolean deserializable;

    public SerializableClassAnnotation(boolean serializable, boolean deserializable) {
        this.serializable = serializable;
        this.deserializable = deserializable;
    }

    @Override
    public final boolean serializable() {
        return this.serializable;
    }

    @Override
    public final boolean deserializable() {
        return this.deserializable;
    }

    @Override
    public final Class annotationType() {
        // Returns the annotation interface, not this class, as the annotation type.
        return SerializableClass.class;
    }

    @Override
    public final String toString() {
        return "@com.gardalix.annotations.SerializableClass(serializable=" + this.serializable + ", " +
                "deserializable=" + this.deserializable + ')';
    }

    @Override
    public final int hashCode() {
        // Sums each flag's hash XORed with a fixed per-member constant, so instances with equal
        // flags always hash alike, as equals requires.
        return (Boolean.hashCode(this.serializable) ^ 0x75da2681) + (Boolean.hashCode(this.deserializable) ^ 0x4baf5400);
    }

    @Override
    public final boolean equals(Object other) {
        // Accepts any SerializableClass implementation, so this object equals another annotation
        // of that type whenever both flags match.
        if (!(other instanceof SerializableClass)) {
            return false;
        } else {
            SerializableClass that = (SerializableClass) other;
            if (this.serializable() != that.serializable()) {
                return false;
            } else {
                return this.deserializable() == that.deserializable();
            }
        }
    }

    // Each set bit in defaults replaces the matching argument with false.
    public SerializableClassAnnotation(boolean serializable, boolean deserializable, int defaults,
                                       kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((defaults & 1) != 0 ? false : serializable, (defaults & 2) != 0 ? false : deserializable);
    }
}
