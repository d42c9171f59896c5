/*
 * Runs one of three branches chosen by kind. Kind 0 spans target from p2 to p3 with a typeface
 * resolved from the style in p1. Kind 1 returns an a0_2 for the factory's value via the composer
 * in p2. Any other kind hands the change in p1 to the node in target. Each branch casts its
 * arguments to fixed types, so a mismatch throws ClassCastException.
 */
package app.locale

import A.i_2
import H7.D_2
import I0.z_2
import M0.A_2
import M0.M_2
import M0.q_2
import P0.c_2
import P0.d_2
import android.graphics.Typeface
import android.text.Spannable
import t0.t_2
import y.X_2
import y.a0_2
import z.E_2
import z.e0_2
import z.r_2

class SpanFontLambda(private val target: Any?, private val kind: Int, private val extra: Any?) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val style = p1 as z_2
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val fontFamily = style.f
                // Missing weight, style and synthesis fall back to A_2.x, 0 and 1 before the
                // lookup.
                val fontWeight = style.c ?: A_2.x
                val fontStyle = style.d?.a ?: 0
                val fontSynthesis = style.e?.a ?: 1
                val holder = extra as c_2
                val intrinsics = holder.u as d_2
                val result = (intrinsics.x as q_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                // A result other than M_2 is combined with intrinsics.C, and the new value is
                // written back to intrinsics.C before its v is used.
                val typeface = if (result !is M_2) {
                    val tracker = w3.m_2(result, intrinsics.C)
                    intrinsics.C = tracker
                    tracker.v as Typeface
                } else {
                    result.t as Typeface
                }
                (target as Spannable).setSpan(K0.b_2(1, typeface), start, end, 33)
                Unit
            }
            1 -> {
                val composer = p2 as O.p_2
                composer.Q(-353972293)
                val source = extra as i_2
                val factory = target as X_2
                val value = factory.a(source, composer)
                val changed = composer.f(value)
                var remembered = composer.G()
                // A new a0_2 is built and passed to Z only when f reports a change or G returned
                // O.l_2.a. Otherwise the earlier value is returned.
                if (changed || remembered == O.l_2.a) {
                    remembered = a0_2(value)
                    composer.Z(remembered)
                }
                composer.p(false)
                remembered as a0_2
            }
            else -> {
                val change = p1 as t_2
                val previous = p2 as t_2
                val offset = (p3 as g0.c_2).a
                val node = target as e0_2
                if (node.J.b(change) as Boolean) {
                    // O is set only once, so creating M and launching D_2.x happen only for the
                    // first accepted change. Later changes only notify extra and send to M.
                    if (!node.O) {
                        if (node.M == null) {
                            node.M = z7.b_2.a(Int.MAX_VALUE, 6, null)
                        }
                        node.O = true
                        D_2.x(node.q0(), null, null, E_2(node, null), 3)
                    }
                    w5.a_2.e(extra as F5.l_2, change)
                    node.M?.u(r_2(g0.c_2.g(previous.c, offset)))
                }
                Unit
            }
        }
    }
}
