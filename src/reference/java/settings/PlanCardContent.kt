/*
 * Draws the inner column of the plan card: a "Plan" title, then the name from
 * authRepository.planName(), or "—" when that is null. SettingsScreenContent wraps it with Q.b_2.c
 * and passes it to Q_2.a. Here the column node is opened with a modifier built with 16f, its
 * policy, locals, key hash and modifier are set, and the two O2_2.b texts are emitted inside it.
 */
package settings

import B0.J_2

import G.O2_2
import G.S2_2
import G.T2_2
import G.b0_2
import G.c0_2

import I.j_2
import I.w_2

import r.i_2
import r.l_2

/**
 * Contenido de la tarjeta del plan: el título "Plan" y el nombre del plan actual.
 */
class PlanCardContent(
    val viewModel: SettingsViewModel,
) : Function3<l_2, j_2, Int, Unit> {

    override fun invoke(contentScope: l_2, composer: j_2, changed: Int) {
        // With changed = 16, 16 and 17 is 16, so composer.B() decides whether composer.e() runs
        // instead; with changed = 17 the masked value is 17 and the body always runs.
        if ((changed and 17) != 16 || !composer.B()) {
            val modifier = androidx.compose.foundation.layout.c_2.f(U.h_2.a_2.b, 16f)
            val columnPolicy = i_2.a(r.d_2.c, U.b_2.a_2.l, composer, 0)
            val compositeKeyHash = composer.C()
            val localMap = composer.q()
            val materialized = U.g_2.c(composer, modifier)
            val constructor = s0.g_2.a_2.b_4
            // Any other type from composer.H() makes w_2.f() run, and a NullPointerException ends
            // the call before composer.A().
            if (composer.H() !is I.d_2) {
                w_2.f()
                throw NullPointerException()
            }
            composer.A()
            if (composer.p()) {
                composer.x(constructor)
            } else {
                composer.r()
            }
            J_2.F(s0.g_2.a_2.f, composer, columnPolicy)
            J_2.F(s0.g_2.a_2.e_3, composer, localMap)
            val setCompositeKeyHash = s0.g_2.a_2.g
            if (composer.p() || composer.h() != compositeKeyHash) {
                H2.l_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            J_2.F(s0.g_2.a_2.d_4, composer, materialized)
            val typography = T2_2.a_5
            val titleStyle = (composer.G(typography) as S2_2).n
            O2_2.b(
                "Plan", null, (composer.G(c0_2.a_5) as b0_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, titleStyle, composer, 6, 0, 65530,
            )
            // Read each time the body runs, not cached here; a null name falls back to the dash.
            val planText = viewModel.authRepository.planName() ?: "—"
            val bodyStyle = (composer.G(typography) as S2_2).h
            O2_2.b(
                planText, null, 0L, 0L, null, G0.m_2.k, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle,
                composer, 196608, 0, 65502,
            )
            composer.F()
        } else {
            composer.e()
        }
    }
}
