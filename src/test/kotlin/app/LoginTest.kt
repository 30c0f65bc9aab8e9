/*
 * Tests the sign-in form against BackendStub. A right password shows the employees and stores
 * three things: access and refresh tokens, a future expiry in "online_tokens", and the tenant id
 * and plan in userDataStore. A wrong password shows the stub's error text, stays on the form and
 * stores no access token.
 */
package app

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import app.repository.userDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule val app = AppTestRule()

    @Test
    fun signInStoresTheSessionAndOpensTheEmployees() {
        app.launch()
        // The stub compares e-mails exactly, so this padded address only signs in if the app trims
        // it first.
        app.signIn(email = "  caja@tienda.mx ")
        app.waitForText("Ana López")
        val tokens = app.context.getSharedPreferences("online_tokens", Context.MODE_PRIVATE)
        assertNotNull(tokens.getString("access_token", null))
        assertNotNull(tokens.getString("refresh_token", null))
        assertTrue(tokens.getLong("token_expiry", 0L) > System.currentTimeMillis())
        val stored = runBlocking { app.context.userDataStore.data.first() }
        assertEquals("t-1", stored[stringPreferencesKey("tenant_id")])
        // "Pro" is the stub's plan for t-1, sent inside the user's app_metadata.
        assertEquals("Pro", stored[stringPreferencesKey("plan")])
    }

    @Test
    fun wrongPasswordShowsTheServersErrorAndStays() {
        app.launch()
        app.signIn(password = "otra")
        app.waitForText("Correo o contraseña incorrectos", substring = true)
        app.waitForText("Iniciar sesión")
        val tokens = app.context.getSharedPreferences("online_tokens", Context.MODE_PRIVATE)
        assertEquals(null, tokens.getString("access_token", null))
    }
}
