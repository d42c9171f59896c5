/*
 * Immutable key made of a work spec id and a generation; equality and hashing use both, so the
 * same id at two generations gives two distinct keys.
 */
package app.font;

import kotlin.jvm.internal.Intrinsics;

public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;


    /**
     * Rejecting a null workSpecId here keeps hashCode from failing on it later.
     */
    public WorkGenerationalId(final String workSpecId, final int generation) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof WorkGenerationalId == false) {
            return false;
        }
        final String workSpecId = this.workSpecId;
        final WorkGenerationalId workGenerationalId = (WorkGenerationalId) other;
        final String workSpecId2 = workGenerationalId.workSpecId;
        return Intrinsics.areEqual(workSpecId, workSpecId2) && this.generation == workGenerationalId.generation;
    }

    @Override
    public final int hashCode() {
        // Computes workSpecId hash * 31 + generation; for "a" at generation 2 that is 97 * 31 + 2
        // = 3009.
        return Integer.hashCode(this.generation) + this.workSpecId.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "WorkGenerationalId(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ')';
    }
}
