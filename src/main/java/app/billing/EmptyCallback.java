package app.billing;

import C3.g;
import C3.l_2;

import java.util.List;

/**
 * Stateless shared listener. Both arguments are ignored, so null is harmless.
 */
public final class EmptyCallback implements l_2 {

    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public final void e(g result, List list) {
        // Updates are ignored.
    }
}
