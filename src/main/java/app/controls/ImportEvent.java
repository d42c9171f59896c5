/*
 * A view event that carries one Intent and is compared by value.
 */
package app.controls;

import android.content.Intent;

public final class ImportEvent implements ViewEvent {
    public final Intent intent;

    /**
     * The intent may be null; nothing here checks it.
     */
    public ImportEvent(Intent intent) {
        this.intent = intent;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportEvent)) {
            return false;
        }
        ImportEvent importEvent = (ImportEvent) obj;
        // Two events with null intents are equal, and a null intent hashes to 0, so equal events
        // always share a hash.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.intent, importEvent.intent);
    }

    public final int hashCode() {
        Intent intent = this.intent;
        return intent == null ? 0 : intent.hashCode();
    }

    public final String toString() {
        return "Import(intent=" + this.intent + ")";
    }
}
