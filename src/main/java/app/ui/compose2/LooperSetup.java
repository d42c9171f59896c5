package app.ui.compose2;

import H7.B0;
import H7.N_2;

import M7.n_2;

import O7.e_2;

import android.os.Looper;

import x7.j;

public abstract class LooperSetup {
    /**
     * Always 0; reading it forces the static initializer below to run.
     */
    public static final int FLAGS;

    static {
        FLAGS = 0;
        // Touches the dispatchers so they get initialized; the looper comparison result is discarded.
        try {
            e_2 dispatcher = N_2.a;
            I7.d_2 mainThread = n_2.a.y;
            if (mainThread.x) {
                j.a(Looper.myLooper(), mainThread.v.getLooper());
            }
        } catch (Throwable th) {
            B0 fallback = N_2.b;
        }
    }
}
