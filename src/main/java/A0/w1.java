/*
 * Keeps one process-wide AtomicReference that starts holding P0_2.u.
 */
package A0;

import java.util.concurrent.atomic.AtomicReference;

public abstract class w1 {
    public static final AtomicReference a = new AtomicReference(P0_2.u);
}
