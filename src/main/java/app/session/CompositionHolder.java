package app.session;

import R2.l_2;

import x7.Intrinsics;

/**
 * Holder compared only by its single value field.
 */
public final class CompositionHolder {
    public final l_2 value;

    public CompositionHolder(l_2 value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        if(!(object instanceof CompositionHolder)) {
            return false;
        }

        return Intrinsics.a(this.value, ((CompositionHolder)object).value);
    }

    @Override
    public final int hashCode() {
        // Equal holders hash alike because both equals and hashCode use only value.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Composition(value=" + this.value + ")";
    }
}
