/*
 * UI tests of the settings screen, opened with the inbox's Configuración button. The theme choice
 * (Sistema, Oscuro, Claro) is checked by reading a pixel of the drawn window; it is stored under
 * THEME_MODE_KEY and kept over a recreate, and Sistema follows night mode. Other tests check that
 * changing employee clears the cached session, that support opens a WhatsApp link, and that
 * signing out clears the tokens, the tenant data and the back stack.
 */
package app

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.Lifecycle
import androidx.test.espresso.Espresso
import app.repository.userDataStore
import datastore.THEME_MODE_KEY
import datastore.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    @get:Rule val app = AppTestRule()

    private fun toSettingsFromInbox() {
        app.toInbox()
        openSettings()
    }

    private fun openSettings() {
        app.compose.onNodeWithContentDescription("Configuración").performClick()
        app.waitForText("Apariencia")
    }

    private fun texts(text: String) = app.compose.onAllNodesWithText(text).fetchSemanticsNodes()

    /** Waits for the screen to settle, then checks that [shown] is on it and [gone] is not. */
    private fun assertShown(shown: String, gone: String) {
        // Moves the compose test clock 1 s ahead, so any timed UI change within that span has run
        // before the texts are counted.
        app.compose.mainClock.advanceTimeBy(1_000)
        app.compose.waitForIdle()
        assertTrue("$shown is shown", texts(shown).isNotEmpty())
        assertTrue("$gone is not shown", texts(gone).isEmpty())
    }

    /** Whether the screen's background is dark, from a pixel beside the content. */
    private fun isDark(): Boolean {
        app.compose.waitForIdle()
        var dark = false
        app.scenario!!.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // Samples the pixel 4 px in from the bottom-left corner. Dark means R+G+B below 384: a
            // gray of 127,127,127 sums to 381 and counts as dark, while 128,128,128 does not.
            val pixel = bitmap.getPixel(4, view.height - 4)
            dark = Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) < 3 * 128
        }
        return dark
    }

    @Test
    fun chosenThemeIsStoredSurvivesARecreateAndSwitchesTheAppInPlace() {
        toSettingsFromInbox()
        app.waitForText("Pro")
        app.compose.onNodeWithText("Sistema").assertIsSelected()
        // Sistema is the starting choice, and the test device has no night qualifier, so the
        // window starts light.
        assertTrue(!isDark())
        app.clickText("Oscuro")
        app.compose.waitUntil(5_000) { isDark() }
        assertEquals("dark", runBlocking { app.context.dataStore.data.first()[THEME_MODE_KEY] })
        assertShown("Apariencia", "¿Quién atiende?")
        // recreate() rebuilds the activity. Dark after it means the stored mode was read back, and
        // the assertion after that shows the screen stayed on settings.
        app.scenario!!.recreate()
        assertTrue(isDark())
        assertShown("Apariencia", "¿Quién atiende?")
        app.compose.onNodeWithText("Oscuro").assertIsSelected()
        app.clickText("Claro")
        app.compose.waitUntil(5_000) { !isDark() }
        assertShown("Apariencia", "¿Quién atiende?")
    }

    @Test
    fun systemThemeFollowsTheDevice() {
        // Adds the night qualifier before launch. With the theme store cleared by AppTestRule, the
        // mode is the system one, so the screen draws dark.
        RuntimeEnvironment.setQualifiers("+night")
        app.launch()
        app.waitForText("Iniciar sesión")
        assertTrue(isDark())
    }

    @Test
    fun changeEmployeeClearsTheSessionAndReturnsToThePinScreen() {
        toSettingsFromInbox()
        app.clickText("Cambiar empleado")
        app.waitForText("¿Quién atiende?")
        app.waitForText("Bruno Díaz")
        assertNull(app.component.cacheStore.get().session.value)
        // Back from the employee list goes to sign-in, not to the inbox that came before.
        Espresso.pressBackUnconditionally()
        app.waitForText("Iniciar sesión")
        assertShown("Iniciar sesión", "Pedidos Online")
    }

    @Test
    fun supportOpensWhatsApp() {
        toSettingsFromInbox()
        app.clickText("Soporte por WhatsApp")
        // Robolectric records started activities instead of opening them. The next one recorded is
        // the support link.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("wa.me", intent.data?.host)
    }

    @Test
    fun signOutFromAStartSignedInClearsTheSessionAndTheBackStack() {
        app.toEmployees()
        // Closing and relaunching with stored tokens starts the app at the employees, so sign-in
        // is not on the back stack.
        app.scenario!!.close()
        app.launch()
        app.waitForText("¿Quién atiende?")
        app.inboxAsAna()
        openSettings()
        app.clickText("Cerrar sesión")
        app.waitForText("Iniciar sesión")
        assertNull(app.component.cacheStore.get().session.value)
        val tokens = app.context.getSharedPreferences("online_tokens", Context.MODE_PRIVATE)
        assertNull(tokens.getString("access_token", null))
        // Waits up to 10 s, running the main looper, until tenant_id is gone from userDataStore.
        app.until { runBlocking { app.context.userDataStore.data.first()[stringPreferencesKey("tenant_id")] } == null }
        Espresso.pressBackUnconditionally()
        app.compose.waitForIdle()
        // Back from sign-in passes whether it finishes the activity or only leaves no settings
        // screen.
        assertTrue(app.scenario!!.state == Lifecycle.State.DESTROYED || texts("Apariencia").isEmpty())
        app.scenario!!.close()
        // A fresh launch opening at sign-in shows that no usable token survived the sign-out.
        app.launch()
        app.waitForText("Iniciar sesión")
    }
}
