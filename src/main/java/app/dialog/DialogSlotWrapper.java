/*
 * Serves as the restart lambda for DialogText (kind 0) and DialogTitle (any other kind). It
 * re-invokes the matching method on owner with the stored content and the caller's flags with bit
 * 0 set, routed through O.d_2.S.
 */
package app.dialog;

import O.p_2;

import textres.Plain;

import w7.Function2;

public final class DialogSlotWrapper implements Function2 {
    public final int kind;
    public final AlertDialogContents owner;
    public final Plain content;
    public final int changedFlags;

    public DialogSlotWrapper(AlertDialogContents alertDialogContents, Plain plain, int i, int i2) {
        this.kind = i2;
        this.owner = alertDialogContents;
        this.content = plain;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        p_2 composer = (p_2) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                this.owner.DialogText(this.content, composer, O.d_2.S(this.changedFlags | 1));
                break;
            default:
                this.owner.DialogTitle(this.content, composer, O.d_2.S(this.changedFlags | 1));
                break;
        }
        return j7.Unit.a;
    }
}
