/*
 * Wraps a single media3 Composition so it can be compared and printed as a value. Equality goes
 * through the null-tolerant Intrinsics.areEqual on the wrapped Composition, and hashCode uses the
 * Composition's own hashCode.
 */
package app.session;

import androidx.media3.transformer.Composition;

import kotlin.jvm.internal.Intrinsics;

public final class CompositionHolder {
    public final Composition value;

    public CompositionHolder(Composition value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        if(!(object instanceof CompositionHolder)) {
            return false;
        }

        return Intrinsics.areEqual(this.value, ((CompositionHolder)object).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Composition(value=" + this.value + ")";
    }
}
