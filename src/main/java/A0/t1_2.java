/*
 * Holds a shared state built from t0.y_2(0) and a per-instance state starting false.
 */
package A0;

public final class t1_2 implements s1_2 {
    public static final O.f0_2 b = O.d_2.I(new t0.y_2(0), O.T_2.y);
    public final O.f0_2 a;

    public t1_2() {
        this.a = O.d_2.I(Boolean.FALSE, O.T_2.y);
    }
}
