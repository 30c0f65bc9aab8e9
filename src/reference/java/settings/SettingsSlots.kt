/*
 * Builds the fixed text and icon pieces for the settings rows, each wrapped once by Q.a_2 into a
 * field when the object is first used. Four objects emit a single O2_2.b text. Three build a
 * vector icon with h0.c_2.a_2 and h0.d_2 and pass it to x0_2.a, and BackButtonSlot passes
 * D.a_2.a() with "Atrás" instead. Each built vector is stored in a static field the first time its
 * slot runs, so later runs reuse it. SettingsScreenContent pairs a text field with an icon field
 * for each of its three action rows.
 */
package settings

import G.O2_2
import G.b0_2
import G.c0_2
import G.x0_2

import I.j_2

import b0.V_2
import b0.v_2

/**
 * Lambdas composables de la pantalla de ajustes: textos e iconos de las filas.
 */
object SettingsSlots {

    /**
     * Each field holds the one Q.a_2 result made during initialization; reading it again returns
     * that same value rather than a new wrapper.
     */
    val titleSlot = Q.a_2(-721065570, false, SettingsTitleSlot)

    val backSlot = Q.a_2(1626031101, false, BackButtonSlot)

    val changeEmployeeSlot = Q.a_2(1109017603, false, ChangeEmployeeSlot)

    val swapIconSlot = Q.a_2(1144115975, false, SwapIconSlot)

    val whatsAppSupportSlot = Q.a_2(-1943110022, false, WhatsAppSupportSlot)

    val chatIconSlot = Q.a_2(1721654398, false, ChatIconSlot)

    val logoutSlot = Q.a_2(1350801403, false, LogoutSlot)

    val logoutIconSlot = Q.a_2(720598527, false, LogoutIconSlot)

    object SettingsTitleSlot : Function2<j_2, Int, Unit> {

        override fun invoke(composer: j_2, changed: Int) {
            // changed = 2 gives 2 and 3 = 2, so composer.B() decides between the text and
            // composer.e(); changed = 0 or 1 always emits the text.
            if ((changed and 3) != 2 || !composer.B()) {
                O2_2.b(
                    "Configuración", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070,
                )
            } else {
                composer.e()
            }
        }
    }

    object BackButtonSlot : Function2<j_2, Int, Unit> {

        override fun invoke(composer: j_2, changed: Int) {
            if ((changed and 3) != 2 || !composer.B()) {
                // The only slot here that passes a string to x0_2.a; the other icon slots pass
                // null in that position.
                x0_2.a(D.a_2.a(), "Atrás", null, 0L, composer, 48, 12)
            } else {
                composer.e()
            }
        }
    }

    object ChangeEmployeeSlot : Function2<j_2, Int, Unit> {

        override fun invoke(composer: j_2, changed: Int) {
            // Same guard as SettingsTitleSlot; only the literal differs.
            if ((changed and 3) != 2 || !composer.B()) {
                O2_2.b(
                    "Cambiar empleado", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070,
                )
            } else {
                composer.e()
            }
        }
    }

    object SwapIconSlot : Function2<j_2, Int, Unit> {

        override fun invoke(composer: j_2, changed: Int) {
            if ((changed and 3) != 2 || !composer.B()) {
                // El vector se construye una sola vez y queda en caché
                var icon: h0.c_2? = E.h_2.a
                if (icon == null) {
                    val builder = h0.c_2.a_2("Filled.SwapHoriz", false)
                    val defaultFillType = h0.k_2.a
                    // One fill built from v_2.b is applied to the whole path when the path is
                    // added to the builder.
                    val fill = V_2(v_2.b)
                    val path = h0.d_2()
                    // Two subpaths follow, each closed by path.a(); the coordinates are kept
                    // exactly as given.
                    path.h(6.99f, 11.0f)
                    path.f(3.0f, 15.0f)
                    path.g(3.99f, 4.0f)
                    path.k(-3.0f)
                    path.d(14.0f)
                    path.k(-2.0f)
                    path.d(6.99f)
                    path.k(-3.0f)
                    path.a()
                    path.h(21.0f, 9.0f)
                    path.g(-3.99f, -4.0f)
                    path.k(3.0f)
                    path.d(10.0f)
                    path.k(2.0f)
                    path.e(7.01f)
                    path.k(3.0f)
                    path.f(21.0f, 9.0f)
                    path.a()
                    // Passes the path.a field with the fill to the builder; builder.b() then
                    // produces the icon that is stored in E.h_2.a.
                    h0.c_2.a_2.a(builder, path.a, fill)
                    icon = builder.b()
                    E.h_2.a = icon
                }
                // Passes 0L where LogoutIconSlot passes a colour read from c0_2.a_5, and 12 as the
                // last argument instead of 4.
                x0_2.a(icon, null, null, 0L, composer, 48, 12)
            } else {
                composer.e()
            }
        }
    }

    object WhatsAppSupportSlot : Function2<j_2, Int, Unit> {

        override fun invoke(composer: j_2, changed: Int) {
            if ((changed and 3) != 2 || !composer.B()) {
                // Same guard as SettingsTitleSlot; only the literal differs.
                O2_2.b(
                    "Soporte por WhatsApp", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 131070,
                )
            } else {
                composer.e()
            }
        }
    }

    object ChatIconSlot : Function2<j_2, Int, Unit> {

        override fun invoke(composer: j_2, changed: Int) {
            if ((changed and 3) != 2 || !composer.B()) {
                // El vector se construye una sola vez y queda en caché
                var icon: h0.c_2? = E.a_2.a
                if (icon == null) {
                    // Same build steps as SwapIconSlot, but with four subpaths closed by path.a()
                    // and the result cached in E.a_2.a.
                    val builder = h0.c_2.a_2("Filled.Chat", false)
                    val defaultFillType = h0.k_2.a
                    val fill = V_2(v_2.b)
                    val path = h0.d_2()
                    path.h(20.0f, 2.0f)
                    path.f(4.0f, 2.0f)
                    path.c(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                    path.f(2.0f, 22.0f)
                    path.g(4.0f, -4.0f)
                    path.e(14.0f)
                    path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.f(22.0f, 4.0f)
                    path.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.a()
                    path.h(6.0f, 9.0f)
                    path.e(12.0f)
                    path.k(2.0f)
                    path.f(6.0f, 11.0f)
                    path.f(6.0f, 9.0f)
                    path.a()
                    path.h(14.0f, 14.0f)
                    path.f(6.0f, 14.0f)
                    path.k(-2.0f)
                    path.e(8.0f)
                    path.k(2.0f)
                    path.a()
                    path.h(18.0f, 8.0f)
                    path.f(6.0f, 8.0f)
                    path.f(6.0f, 6.0f)
                    path.e(12.0f)
                    path.k(2.0f)
                    path.a()
                    h0.c_2.a_2.a(builder, path.a, fill)
                    icon = builder.b()
                    E.a_2.a = icon
                }
                x0_2.a(icon, null, null, 0L, composer, 48, 12)
            } else {
                composer.e()
            }
        }
    }

    object LogoutSlot : Function2<j_2, Int, Unit> {

        override fun invoke(composer: j_2, changed: Int) {
            if ((changed and 3) != 2 || !composer.B()) {
                // Same guard as SettingsTitleSlot; only the literal differs.
                O2_2.b(
                    "Cerrar sesión", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070,
                )
            } else {
                composer.e()
            }
        }
    }

    object LogoutIconSlot : Function2<j_2, Int, Unit> {

        override fun invoke(composer: j_2, changed: Int) {
            if ((changed and 3) != 2 || !composer.B()) {
                // El vector se construye una sola vez y queda en caché
                var icon: h0.c_2? = D.c_2.a
                if (icon == null) {
                    // The only builder here given true as its second argument, matching the
                    // AutoMirrored prefix in its name.
                    val builder = h0.c_2.a_2("AutoMirrored.Filled.Logout", true)
                    val defaultFillType = h0.k_2.a
                    val fill = V_2(v_2.b)
                    val path = h0.d_2()
                    // Two subpaths follow, each closed by path.a().
                    path.h(17.0f, 7.0f)
                    path.g(-1.41f, 1.41f)
                    path.f(18.17f, 11.0f)
                    path.d(8.0f)
                    path.k(2.0f)
                    path.e(10.17f)
                    path.g(-2.58f, 2.58f)
                    path.f(17.0f, 17.0f)
                    path.g(5.0f, -5.0f)
                    path.a()
                    path.h(4.0f, 5.0f)
                    path.e(8.0f)
                    path.j(3.0f)
                    path.d(4.0f)
                    path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.k(14.0f)
                    path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.e(8.0f)
                    path.k(-2.0f)
                    path.d(4.0f)
                    path.j(5.0f)
                    path.a()
                    h0.c_2.a_2.a(builder, path.a, fill)
                    icon = builder.b()
                    D.c_2.a = icon
                }
                // Unlike the other icons, the colour argument is the w value read from c0_2.a_5
                // through composer.G on each run, and the last argument is 4.
                x0_2.a(icon, null, null, (composer.G(c0_2.a_5) as b0_2).w, composer, 48, 4)
            } else {
                composer.e()
            }
        }
    }
}
