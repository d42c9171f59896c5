/*
 * Implements a painter-drawing layout node that derives its size from the painter's intrinsic size
 * and draws the painter offset within its bounds. C measures with computeConstraints, and
 * computeConstraints calls scaleToIntrinsic to fit the intrinsic size into the incoming
 * constraints. The four intrinsic-measurement overrides each apply computeConstraints to a
 * constraint built from their single dimension. The draw method c uses scaleToIntrinsic for the
 * drawn size and contentScale for the offset. The painter, contentScale, alignment, alpha and
 * colorFilter fields are shared state read on every measure and draw.
 */
package app.ui.compose2;

import utils.ContextUtils;

import T0.a_2;

import a0.k;

import g0.f_2;

import k7.u_2;

import x0.E_2;
import x0.G_2;
import x0.H_2;
import x0.L_2;
import x0.P_2;
import x0.Q_2;
import x0.j;

import z0.F_2;
import z0.O_2;
import z0.o_2;
import z0.w_2;

public final class ScaledPainterNode
        extends k
        implements o_2,
        w_2 {
    public m0.b_2 painter;
    public a0.d_2 contentScale;
    public j alignment;
    public float alpha;
    public h0.k colorFilter;

    @Override
    public final int B(O_2 receiver, E_2 measurable, int i) {
        // The constant compared against painter.h() is the same one that scaleToIntrinsic and
        // computeConstraints treat as "use the input unchanged". In that case, this method returns
        // the measurable's own answer.
        if (painter.h() != 9205357640488583168L) {
            long constraints = computeConstraints(android.support.v4.media.session.b_2.e(i, 0, 13));
            final int i2 = measurable.K(i);
            // The result is never smaller than the measurable's own value. It is raised to a_2.i
            // of the adjusted constraints when that is larger.
            final int minimumHeight = Math.max(a_2.i(constraints), i2);
            return minimumHeight;
        } else {
            return measurable.K(i);
        }
    }

    @Override
    public final G_2 C(H_2 measureScope, E_2 measurable, long constraints) {
        // The child is measured with the adjusted constraints, and the node takes exactly the
        // placeable's width and height.
        final L_2 placeable = measurable.d(computeConstraints(constraints));
        final int width = placeable.t;
        final int height = placeable.u_3;
        // Type 0 of MultiplexFunction places the measured child at offset 0,0.
        final MultiplexFunction layoutBlock = new MultiplexFunction(0, placeable);
        return measureScope.x(width, height, u_2.t, layoutBlock);
    }

    /**
     * Returns scaled intrinsic size if painter has intrinsic size, otherwise input size
     */
    public final long scaleToIntrinsic(long size) {
        // When f_2.e reports the size, the result is 0 and the painter is not consulted.
        if (f_2.e(size)) {
            return 0L;
        }
        long intrinsicSize = painter.h();
        if (intrinsicSize == 9205357640488583168L) {
            return size;
        }
        float f = f_2.d(intrinsicSize);
        // Each intrinsic dimension that is infinite or NaN is replaced by the matching dimension
        // of the given size, so one unknown axis still scales.
        float intrinsicWidth = Float.isInfinite(f) || Float.isNaN(f)
                ? f_2.d(size)
                : f;
        float intrinsicHeight = f_2.b(intrinsicSize);
        float w = Float.isInfinite(intrinsicHeight) || Float.isNaN(intrinsicHeight)
                ? f_2.b(size)
                : intrinsicHeight;

        long scaledIntrinsicSize = y5.f_2.c(intrinsicWidth, w);
        // The alignment field supplies the scale factor. It packs scaleX in the high 32 bits and
        // scaleY in the low 32 bits, as the unpacking below shows.
        long totalScale = alignment.a(
                scaledIntrinsicSize,
                size
        );
        long unspecifiedScale = P_2.a;
        if (totalScale == unspecifiedScale) {
            w5.a_2.S("ScaleFactor is unspecified");
            throw null;
        }
        float scaleX = Float.intBitsToFloat((int) (totalScale >> 32));
        // A factor that is infinite or NaN on either axis drops the scaling, and the input size is
        // returned.
        if (!Float.isInfinite(scaleX) && !Float.isNaN(scaleX)) {
            if (totalScale == unspecifiedScale) {
                w5.a_2.S("ScaleFactor is unspecified");
                throw null;
            }
            float scaleY = Float.intBitsToFloat((int) (0xffffffffL & totalScale));
            if (!Float.isInfinite(scaleY) && !Float.isNaN(scaleY)) {
                return Q_2.h(
                        scaledIntrinsicSize,
                        totalScale
                );
            }
        }
        return size;
    }

    public final long computeConstraints(long constraints) {
        final boolean finiteMaxWidth = a_2.f(constraints);
        final boolean finiteMaxHeight = a_2.e(constraints);
        // Constraints for which both a_2.f and a_2.e hold are returned unchanged. Only the other
        // cases are adjusted.
        if (!(finiteMaxWidth && finiteMaxHeight)) {
            final m0.b_2 painter = this.painter;
            boolean bounded = (a_2.d(constraints) && a_2.c(constraints));
            long intrinsicSize = painter.h();
            if (intrinsicSize == 9205357640488583168L) {
                if (bounded) {
                    if (painter instanceof A3.b_2) {
                        A3.b_2 typedPainter = (A3.b_2) painter;
                        throw null;
                    }
                    // With no intrinsic size and bounded constraints, a_2.h and a_2.g are passed
                    // as new values and the other slots keep theirs, as selected by the final
                    // argument 10.
                    return a_2.a(constraints, a_2.h(constraints), 0, a_2.g(constraints), 0, 10);
                }
                return constraints;
            }
            float width;
            float height;
            // Bounded constraints with both maxima finite use the maxima; otherwise each intrinsic
            // dimension is coerced into that axis's min..max.
            if (bounded && finiteMaxWidth && finiteMaxHeight) {
                width = a_2.h(constraints);
                height = a_2.g(constraints);
            } else {
                final float p = f_2.d(intrinsicSize);
                float d = f_2.b(intrinsicSize);
                if (!Float.isInfinite(p) && !Float.isNaN(p)) {
                    int flags = LooperSetup.FLAGS;
                    width = ContextUtils.coerceInFloat(p, a_2.j(constraints), a_2.h(constraints));
                } else {
                    width = a_2.j(constraints);
                }
                if (!Float.isInfinite(d) && !Float.isNaN(d)) {
                    int flags = LooperSetup.FLAGS;
                    height = ContextUtils.coerceInFloat(d, a_2.i(constraints), a_2.g(constraints));
                } else {
                    height = a_2.i(constraints);
                }
            }

            // The chosen width and height are scaled by scaleToIntrinsic, rounded to whole pixels,
            // and then passed through b_2.w and b_2.v with the original constraints.
            final long scaledSize = scaleToIntrinsic(
                    y5.f_2.c(width, height)
            );
            final float p2 = f_2.d(scaledSize);
            float scaledHeight = f_2.b(scaledSize);
            return a_2.a(
                    constraints,
                    android.support.v4.media.session.b_2.w(constraints, z7.b_2.t(p2)),
                    0,
                    android.support.v4.media.session.b_2.v(constraints, z7.b_2.t(scaledHeight)),
                    0,
                    10
            );
        }
        return constraints;
    }

    @Override
    public final int M(O_2 receiver, E_2 measurable, int i) {
        if (painter.h() != 9205357640488583168L) {
            long constraints = computeConstraints(android.support.v4.media.session.b_2.e(0, i, 7));
            int max = measurable.C(i);
            final int maximumWidth = Math.max(a_2.j(constraints), max);
            return maximumWidth;
        } else {
            return measurable.C(i);
        }
    }

    @Override
    public final boolean r0() {
        // Always false, and no other state affects it.
        return false;
    }

    @Override
    public final void c(F_2 screen) {
        final j0.b_2 screen3 = screen.t;
        // srcSize is the painter's scaled size, and dstSize is the full drawing area. Both are
        // rounded to integers before the offset is computed.
        long srcSize = scaleToIntrinsic(screen3.b());
        final long dstSize = screen3.b();
        int flags = LooperSetup.FLAGS;
        final long dstBounds = w5.a_2.c(
                z7.b_2.t(f_2.d(srcSize)),
                z7.b_2.t(f_2.b(srcSize))
        );
        final long scaleDstSize = w5.a_2.c(
                z7.b_2.t(f_2.d(dstSize)),
                z7.b_2.t(f_2.b(dstSize))
        );
        final long scaledOffset = contentScale.a(dstBounds, scaleDstSize, screen.getLayoutDirection());
        // The offset packs x in the high 32 bits and y in the low 32 bits.
        float offsetX = (int) (scaledOffset >> 32);
        float offsetY = (int) (scaledOffset & 0xFFFFFFFF);
        ((c7.c_2) screen3.u.u_3).L(offsetX, offsetY);
        // The canvas is shifted only while the painter draws. The finally block undoes the shift
        // even if painter.g throws, so later drawing is not displaced.
        try {
            painter.g(screen, srcSize, alpha, colorFilter);
        } finally {
            ((c7.c_2) screen3.u.u_3).L(-offsetX, -offsetY);
        }
        // Continues drawing through screen.c after the painter has finished and the translation
        // has been undone.
        screen.c();
    }

    @Override
    public final int g(O_2 receiver, E_2 measurable, int i) {
        if (painter.h() != 9205357640488583168L) {
            long constraints = computeConstraints(android.support.v4.media.session.b_2.e(i, 0, 13));
            int minimumWidth = measurable.f(i);
            final int minimumWidth2 = Math.max(a_2.i(constraints), minimumWidth);
            return minimumWidth2;
        } else {
            return measurable.f(i);
        }
    }

    @Override
    public final int i(O_2 receiver, E_2 measurable, int i) {
        if (painter.h() != 9205357640488583168L) {
            // Builds its constraint from i with mask 7, as M does, and returns at least a_2.j of
            // the adjusted constraints.
            long k = computeConstraints(android.support.v4.media.session.b_2.e(0, i, 7));
            int intrinsicHeight = measurable.G(i);
            final int maximumHeight = Math.max(a_2.j(k), intrinsicHeight);
            return maximumHeight;
        } else {
            return measurable.G(i);
        }
    }
}
