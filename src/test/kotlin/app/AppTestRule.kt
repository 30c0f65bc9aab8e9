package app

import android.content.Context
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.fenvelor.online.MainActivity
import app.repository.userDataStore
import backend.BackendStub
import datastore.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement

/** The backend stand-in for one test, the app pointed at it, and the app's stored data cleared. */
class AppTestRule : TestRule {
    val backend = BackendStub()
    val compose: ComposeTestRule = createEmptyComposeRule()
    val context: Context get() = ApplicationProvider.getApplicationContext()
    var scenario: ActivityScenario<MainActivity>? = null

    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(object : ExternalResource() {
            override fun before() {
                backend.start()
                System.setProperty("backend.url", backend.url)
                runBlocking {
                    context.dataStore.edit { it.clear() }
                    context.userDataStore.edit { it.clear() }
                }
            }

            override fun after() {
                scenario?.close()
                backend.close()
            }
        }).around(compose).apply(base, description)

    fun launch(): ActivityScenario<MainActivity> =
        ActivityScenario.launch(MainActivity::class.java).also { scenario = it }

    fun waitForText(text: String, substring: Boolean = false) =
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()
        }

    fun clickText(text: String) = compose.onNodeWithText(text).performClick()

    /** Signs in from the sign-in screen and waits for the employees. */
    fun signIn(email: String = "caja@tienda.mx", password: String = "secreto123") {
        waitForText("Correo electrónico")
        compose.onNodeWithText("Correo electrónico").performTextInput(email)
        compose.onNodeWithText("Contraseña").performTextInput(password)
        clickText("Iniciar sesión")
    }
}
