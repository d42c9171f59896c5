/*
 * Immutable value tying a work spec id to a generation and a system id; equality, hashing and the
 * text form all use the three fields, so two instances match only when every field matches.
 */
package app.font;

import kotlin.jvm.internal.Intrinsics;

public final class SystemIdInfo {
    public final String workSpecId;
    public final int generation;
    public final int systemId;


    /**
     * Arguments come as generation, systemId, workSpecId, which differs from the field order, and
     * a null workSpecId is rejected before any field is set.
     */
    public SystemIdInfo(final int generation, final int systemId, final String workSpecId) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SystemIdInfo == false) {
            return false;
        }
        final String workSpecId = this.workSpecId;
        final SystemIdInfo systemIdInfo = (SystemIdInfo) other;
        final String workSpecId2 = systemIdInfo.workSpecId;
        return Intrinsics.areEqual(workSpecId, workSpecId2) && this.generation == systemIdInfo.generation && this.systemId == systemIdInfo.systemId;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (workSpecId hash * 31 + generation) * 31 + systemId, and overflow
        // wraps silently; for "a", 1, 2 that is (97 * 31 + 1) * 31 + 2 = 93250.
        return Integer.hashCode(this.systemId) + (Integer.hashCode(this.generation) + this.workSpecId.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        return "SystemIdInfo(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ", systemId=" + this.systemId + ')';
    }
}
