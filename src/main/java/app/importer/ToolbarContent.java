/*
 * Draws the recorder toolbar for a two-argument callback. It passes the stored RecorderState, and
 * d_2.S of the stored flags with bit 1 set, to RecorderToolbar.drawToolbar. Kind 0 and every other
 * kind make the same call. The Integer argument is unboxed and ignored, and j7.p_2.a is returned.
 */
package app.importer;

import O.d_2;
import O.p_2;

import w7.e_2;

import app.recorder.RecorderToolbar;

public final class ToolbarContent implements e_2 {
    public final int kind;
    public final RecorderState target;
    public final int flags;

    public ToolbarContent(RecorderState target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                p_2 composer = (p_2) obj;
                ((Integer) obj2).intValue();

                RecorderToolbar.drawToolbar(this.target, composer, d_2.S(this.flags | 1));
                break;
            }
            default: {
                p_2 composer = (p_2) obj;
                ((Integer) obj2).intValue();

                RecorderToolbar.drawToolbar(this.target, composer, d_2.S(this.flags | 1));

                break;
            }


        }
        return j7.p_2.a;
    }
}
