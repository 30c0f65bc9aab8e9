/*
 * Lays out the reject dialog body as one node: a fixed refund notice in the k style of the S2_2
 * value, a 12f spacer, then a text field over the refundMessage state. The node is set up between
 * composer.A() and composer.F(), with its measure policy, locals, key hash and modifier set
 * through B0.J_2.F.
 */
package app.ui.orders

import G.O2_2
import G.S2_2
import G.T2_2
import G.c1_2
import I.j_2
import I.n0_2

// Body of the reject dialog: refund notice followed by the reason field
internal class RefundNotice(
    private val refundMessage: n0_2<String>,
) : (j_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.B()) {
            composer.e()
        } else {
            val modifier = U.h_2.a_2.b
            val measurePolicy = r.i_2.a(r.d_2.c, U.b_2.a_2.l, composer, 0)
            val compositeKeyHash = composer.C()
            val localMap = composer.q()
            val materialized = U.g_2.c(composer, modifier)
            val nodeFactory = s0.g_2.a_2.b_4
            // Any value of composer.H() that is not an I.d_2 leads to I.w_2.f() and then a
            // NullPointerException, so the steps below run only with an I.d_2.
            if (composer.H() !is I.d_2<*>) {
                I.w_2.f()
                throw NullPointerException()
            }
            composer.A()
            // composer.p() chooses between composer.x(nodeFactory) and composer.r().
            if (composer.p()) {
                composer.x(nodeFactory)
            } else {
                composer.r()
            }
            B0.J_2.F(s0.g_2.a_2.f, composer, measurePolicy)
            B0.J_2.F(s0.g_2.a_2.e_3, composer, localMap)
            val setCompositeKeyHash = s0.g_2.a_2.g
            // The key hash is applied when composer.p() is true or composer.h() returns a value
            // different from compositeKeyHash.
            if (composer.p() || composer.h() != compositeKeyHash) {
                H2.l_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            B0.J_2.F(s0.g_2.a_2.d_4, composer, materialized)
            val textStyle = (composer.G(T2_2.a_5) as S2_2).k
            O2_2.b(
                "El cliente recibirá un reembolso automático.",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                textStyle, composer, 6, 0, 65534,
            )
            B0.k_2.d(composer, androidx.compose.foundation.layout.d_2.b(modifier, 12f))
            val reason = refundMessage
            // Read on each pass, so the field shows the current state text.
            val value = reason.value
            val fillWidth = androidx.compose.foundation.layout.d_2.a
            composer.J(456023901)
            var onValueChange = composer.h()
            // Built once, when composer.h() returns j_2.a_2.a, since only the state holder is
            // captured.
            if (onValueChange === j_2.a_2.a) {
                onValueChange = RejectReasonChange(reason)
                composer.z(onValueChange)
            }
            composer.w()
            c1_2.a(
                value, onValueChange as (String) -> Unit, fillWidth, false, false, null,
                OrderInboxComposables.reasonFieldLabel,
                null, null, null, null, null, null, false, null, null, null, false, 3, 0, null, null, null,
                composer, 1573296, 100663296, 0, 8126392,
            )
            // Pairs with the composer.A() above; the notice, spacer and field are all emitted
            // between the two calls.
            composer.F()
        }
    }
}
