/*
 * Draws one AdjustInfo for a two-argument callback. Kind 0 passes it to
 * ContextUtils.drawAdjustInfo, and kind 1 or any other kind passes it to drawAdjustInfoAlternate.
 * The Integer argument is unboxed and ignored. Before each draw, the stored flags with bit 1 set
 * go through d_2.S, and j7.p_2.a is returned.
 */
package app.importer;

import app.components.ContextUtils;

import O.d_2;
import O.p_2;

import app.screen.AdjustInfo;

import w7.e_2;

public final class PlaybackSectionContent implements e_2 {
    public final int kind;
    public final AdjustInfo content;
    /**
     * Set once in the constructor and reused on every invoke, so repeated calls pass the same
     * derived flag value.
     */
    public final int flags;

    public PlaybackSectionContent(AdjustInfo content, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                p_2 composer = (p_2) obj;
                ((Integer) obj2).intValue();

                ContextUtils.drawAdjustInfo(this.content, composer, d_2.S(this.flags | 1));
                return j7.p_2.a;
            }
            case 1: {
                p_2 composer = (p_2) obj;
                ((Integer) obj2).intValue();

                ContextUtils.drawAdjustInfoAlternate(this.content, composer, d_2.S(this.flags | 1));
                return j7.p_2.a;
            }
            default: {
                p_2 composer = (p_2) obj;
                ((Integer) obj2).intValue();

                ContextUtils.drawAdjustInfoAlternate(this.content, composer, d_2.S(this.flags | 1));
                return j7.p_2.a;
            }
        }
    }
}
