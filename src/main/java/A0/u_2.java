/*
 * Acts as a two-argument function reference that forwards a focus direction and bounds to C_2.k on
 * its receiver and returns that result.
 */
package A0;

public final class u_2 extends x7.h_2 implements w7.e_2 {
    public u_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }

    @Override
    public final Object invoke(final Object direction, final Object bounds) {
        return C_2.k((C_2) this.u, (f0.a_2) direction, (g0.d_2) bounds);
    }
}
