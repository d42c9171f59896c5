/*
 * Bridges a Choreographer frame to a waiting caller. On the frame it runs the block with the frame
 * time and resumes u with the block's value, or with a failure built by z7.b_2.e when the block
 * throws.
 */
package A0;

import android.view.Choreographer;

public final class t0_2 implements Choreographer.FrameCallback {
    public final int t;
    public final H7.l_2 u;
    public final w7.c_2 v;

    /**
     * The two constructors store the same pair and differ only in kind, and doFrame treats both
     * kinds alike.
     */
    public t0_2(H7.l_2 resume, u0_2 owner, w7.c_2 block) {
        this.t = 0;
        this.u = resume;
        this.v = block;
    }

    public t0_2(H7.l_2 resume, w7.c_2 block) {
        this.t = 1;
        this.u = resume;
        this.v = block;
    }

    @Override
    public final void doFrame(final long frameTime) {
        final H7.l_2 resume = this.u;
        final w7.c_2 block = this.v;
        switch (this.t) {
            default: {
                O.B_2 marker = O.B_2.t;
                Object result;
                try {
                    // Catching Throwable makes sure resume still receives a result when the block
                    // throws, so the caller is not left waiting.
                    result = block.b(frameTime);
                }
                catch (final Throwable error) {
                    result = z7.b_2.e(error);
                }
                resume.resumeWith(result);
                return;
            }
            case 0: {
                Object result;
                try {
                    result = block.b(frameTime);
                }
                catch (final Throwable error) {
                    result = z7.b_2.e(error);
                }
                resume.resumeWith(result);
            }
        }
        return;
    }

}
