/*
 * Lays out the settings screen body in one column inside the caller's padding: the plan card, an
 * "Apariencia" heading, a row of three theme choices bound to themeMode, three action rows and a
 * fixed version footer. Each click handler is kept in the composer and rebuilt only when the
 * composer.n or composer.I checks on what it captures return true, or when composer.h() returns
 * the j_2.a_2.a marker. The column and the nested row are each opened with composer.A() and closed
 * with composer.F(), and they share one node constructor and the same setter values.
 */
package settings

import B0.J_2

import G.O2_2
import G.Q0_2
import G.Q_2
import G.S2_2
import G.T2_2
import G.Z_2
import G.b0_2
import G.c0_2

import I.j_2
import I.n0_2
import I.p1_2
import I.w_2

import actions.ChangeEmployeeAction
import actions.LogoutAction

import android.content.Context

import androidx.compose.foundation.layout.HorizontalAlignElement

import components.LabelText

import r.F_2
import r.i_2

/**
 * Contenido de la pantalla de ajustes: tarjeta del plan, selector de tema
 * ("Sistema"/"Claro"/"Oscuro"), acciones de cuenta y versión de la app.
 */
class SettingsScreenContent(
    val viewModel: SettingsViewModel,
    val onBack: () -> Unit,
    val context: Context,
    val onLogout: () -> Unit,
    themeModeState: n0_2<String>,
) : Function3<F_2, j_2, Int, Unit> {

    /**
     * Read through value inside the theme loop; each run of the body compares it with every option
     * key.
     */
    val themeMode: p1_2<String> = themeModeState

    override fun invoke(padding: F_2, composer: j_2, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or if (composer.I(padding)) 4 else 2
        }

        // dirty = 18 gives 18 and 19 = 18, so composer.B() decides whether composer.e() replaces
        // the body; dirty = 2 or 4 always runs it.
        if ((dirty and 19) != 18 || !composer.B()) {
            val modifier = U.h_2.a_2.b
            // The caller's padding is applied first, and the 16f spacing is chained onto that
            // result to form the column's modifier.
            val paddedModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.d_2.b, padding)
            val spacing = 16f
            val columnModifier = androidx.compose.foundation.layout.c_2.f(paddedModifier, spacing)
            val columnPolicy = i_2.a(r.d_2.c, U.b_2.a_2.l, composer, 0)
            val compositeKeyHash = composer.C()
            val localMap = composer.q()
            val materialized = U.g_2.c(composer, columnModifier)
            // Also used for the theme row's node, as are the setter values read below.
            val constructor = s0.g_2.a_2.b_4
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
            val setMeasurePolicy = s0.g_2.a_2.f
            J_2.F(setMeasurePolicy, composer, columnPolicy)
            val setLocalMap = s0.g_2.a_2.e_3
            J_2.F(setLocalMap, composer, localMap)
            val setCompositeKeyHash = s0.g_2.a_2.g
            if (composer.p() || composer.h() != compositeKeyHash) {
                H2.l_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = s0.g_2.a_2.d_4
            J_2.F(setModifier, composer, materialized)
            val viewModel = this.viewModel
            // The plan card content gets the same viewModel, so the plan name comes from its
            // authRepository.
            Q_2.a(
                androidx.compose.foundation.layout.d_2.a, null, null, null, null,
                Q.b_2.c(119124887, PlanCardContent(viewModel), composer), composer, 196614, 30,
            )
            B0.k_2.d(composer, androidx.compose.foundation.layout.d_2.b(modifier, spacing))
            val titleStyle = (composer.G(T2_2.a_5) as S2_2).n
            val secondaryColor = (composer.G(c0_2.a_5) as b0_2).s
            val smallSpacing = 8f
            O2_2.b(
                "Apariencia", androidx.compose.foundation.layout.c_2.i(modifier, 0.0f, 0.0f, 0.0f, smallSpacing, 7),
                secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                54, 0, 65528,
            )
            // The first value of each pair is compared with themeMode.value and handed to
            // ThemeModeClick; the second is the shown label. List order is display order, and a
            // stored value outside these keys, such as "auto", leaves no option selected.
            val themeOptions = listOf(
                Pair("system", "Sistema"),
                Pair("light", "Claro"),
                Pair("dark", "Oscuro"),
            )
            // The row passes 8f to r.d_2.g for its arrangement, the same value given to the
            // heading's modifier.
            val rowPolicy = r.K_2.a(r.d_2.g(smallSpacing), U.b_2.a_2.j, composer, 6)
            val rowKeyHash = composer.C()
            val rowLocalMap = composer.q()
            val rowMaterialized = U.g_2.c(composer, modifier)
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
            J_2.F(setMeasurePolicy, composer, rowPolicy)
            J_2.F(setLocalMap, composer, rowLocalMap)
            if (composer.p() || composer.h() != rowKeyHash) {
                H2.l_2.e(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            J_2.F(setModifier, composer, rowMaterialized)
            composer.J(1540282756)
            for ((key, label) in themeOptions) {
                // With themeMode.value = "light", only the middle pair is marked selected.
                val selected = themeMode.value == key
                composer.J(1855198645)
                // `or` does not short-circuit, so both checks always run. A new ThemeModeClick is
                // built and stored with composer.z only when either check is true or composer.h()
                // holds j_2.a_2.a; otherwise the stored handler is reused.
                val invalid = composer.n(viewModel) or composer.I(key)
                var onClick = composer.h()
                if (invalid || onClick == j_2.a_2.a) {
                    onClick = ThemeModeClick(viewModel, key)
                    composer.z(onClick)
                }
                composer.w()
                Z_2.a(
                    selected, onClick as () -> Unit, Q.b_2.c(34304463, LabelText(1, label), composer), null, false,
                    null, null, null, null, null, null, null, composer, 384, 0,
                )
            }
            composer.w()
            // Matches the composer.A() opened for the row; the column's composer.A() is matched by
            // the last composer.F().
            composer.F()

            B0.k_2.d(composer, androidx.compose.foundation.layout.d_2.b(modifier, 24f))

            composer.J(1283813503)
            val onBack = this.onBack
            // ChangeEmployeeAction captures onBack, not onLogout, and is rebuilt when the
            // viewModel or onBack check is true.
            val changeInvalid = composer.n(viewModel) or composer.I(onBack)
            var changeEmployeeClick = composer.h()
            if (changeInvalid || changeEmployeeClick == j_2.a_2.a) {
                changeEmployeeClick = ChangeEmployeeAction(viewModel, 1, onBack)
                composer.z(changeEmployeeClick)
            }
            composer.w()
            val changeEmployeeModifier =
                androidx.compose.foundation.b_2.c(modifier, false, null, changeEmployeeClick as () -> Unit, 7)
            Q0_2.a(
                SettingsSlots.changeEmployeeSlot, changeEmployeeModifier, null, null, SettingsSlots.swapIconSlot, null,
                null, 0.0f, 0.0f, composer, 24582,
            )
            G.n0_2.a(null, 0.0f, 0L, composer, 0)

            composer.J(1283825706)
            val context = this.context
            // The support handler depends only on context, so a different viewModel never rebuilds
            // it.
            val contextInvalid = composer.n(context)
            var supportClick = composer.h()
            if (contextInvalid || supportClick == j_2.a_2.a) {
                supportClick = WhatsAppSupportClick(context)
                composer.z(supportClick)
            }
            composer.w()
            val supportModifier = androidx.compose.foundation.b_2.c(modifier, false, null, supportClick as () -> Unit, 7)
            Q0_2.a(
                SettingsSlots.whatsAppSupportSlot, supportModifier, null, null, SettingsSlots.chatIconSlot, null, null,
                0.0f, 0.0f, composer, 24582,
            )
            G.n0_2.a(null, 0.0f, 0L, composer, 0)

            composer.J(1283841647)
            val onLogout = this.onLogout
            // LogoutAction gets the same 1 argument as ChangeEmployeeAction but captures onLogout
            // instead of onBack.
            val logoutInvalid = composer.n(viewModel) or composer.I(onLogout)
            var logoutClick = composer.h()
            if (logoutInvalid || logoutClick == j_2.a_2.a) {
                logoutClick = LogoutAction(viewModel, 1, onLogout)
                composer.z(logoutClick)
            }
            composer.w()
            val logoutModifier = androidx.compose.foundation.b_2.c(modifier, false, null, logoutClick as () -> Unit, 7)
            Q0_2.a(
                SettingsSlots.logoutSlot, logoutModifier, null, null, SettingsSlots.logoutIconSlot, null, null, 0.0f,
                0.0f, composer, 24582,
            )

            B0.k_2.d(composer, r.l_2.a())

            val footerStyle = (composer.G(T2_2.a_5) as S2_2).l
            val footerColor = (composer.G(c0_2.a_5) as b0_2).s
            val centerHorizontally = U.b_2.a_2.m
            // The version is a fixed literal, not read from the app package, so it stays as
            // written until this string is edited.
            O2_2.b(
                "Ejemplo App v1.0.4", HorizontalAlignElement(centerHorizontally), footerColor, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, footerStyle, composer, 0, 0, 65528,
            )
            composer.F()
        } else {
            composer.e()
        }
    }
}
