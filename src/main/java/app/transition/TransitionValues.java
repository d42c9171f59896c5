/*
 * Values captured for one view during a transition, keyed by name, plus the target ids it matched.
 * Two instances are equal only for the same view object and equal value maps, and hashCode
 * combines the same two parts.
 */
package app.transition;

import android.view.View;

import app.ui.core.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public final HashMap values = new HashMap();
    public final ArrayList targetIds = new ArrayList();
    public final View view;

    public TransitionValues(View view2) {
        this.view = view2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TransitionValues)) {
            return false;
        }
        TransitionValues transitionValues = (TransitionValues) obj;
        if (this.view != transitionValues.view || !this.values.equals(transitionValues.values)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.view.hashCode() * 31) + this.values.hashCode();
    }

    @Override
    public final String toString() {
        // Builds a header with the hex hash and the view, then adds one indented line per stored
        // key and value.
        String str = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        String result = StringUtils.concat(str + "    view = " + this.view + "\n", "    values:");
        for (String next : (Set<String>) this.values.keySet()) {
            result = result + "    " + next + ": " + this.values.get(next) + "\n";
        }
        return result;
    }
}
