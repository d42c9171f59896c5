/*
 * Supplies semantics lambdas that set a stored label as the content description. Type 0 also marks
 * the node with an image role. Every other type null-checks the receiver, which must not be null,
 * and sets only the description. Both branches return Unit.
 */
package app.ui.compose2;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SemanticsLambda implements Function1 {
    public final int type;
    public final String label;

    /**
     * The label comes before the type in the parameter list, which is the reverse of the field
     * order.
     */
    public SemanticsLambda(String label, int type) {
        this.type = type;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p) {
        switch (type) {
            case 0: {
                final SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) p;
                SemanticsPropertiesKt.setContentDescription(semantics, label);
                // Only type 0 adds the image role, so any other type value gives a node with a
                // description alone.
                SemanticsRoles.setImageRole(semantics);
                return Unit.INSTANCE;
            }
            default: {
                final SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) p;
                Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                SemanticsPropertiesKt.setContentDescription(receiver, label);
                return Unit.INSTANCE;
            }
        }
    }
}
