/*
 * Captures the arguments for one clickable settings row and, when invoked with a composer,
 * forwards them to ItemComposables.clickableItem, passing the stored value with its lowest bit
 * set.
 */
package app.talnevia.settings;

import app.ui.items.ItemComposables;

public final class ComposableCall implements w7.e_2 {
    public final w7.a_2 content;
    public final int flags;
    public final a0.l_2 modifier;
    public final int titleRes;
    public final int value;

    /**
     * The argument order is title, value, flags, modifier, action, which differs from the field
     * order.
     */
    public ComposableCall(int i, int i2, int i3, a0.l_2 modifier, w7.a_2 action) {
        this.titleRes = i;
        this.content = action;
        this.modifier = modifier;
        this.value = i2;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        O.p_2 composer = (O.p_2) obj;
        ((Integer) obj2).getClass();
        ItemComposables.clickableItem(this.titleRes, this.content, this.modifier, composer, O.d_2.S(this.value | 1), this.flags);
        return j7.p_2.a;
    }
}
