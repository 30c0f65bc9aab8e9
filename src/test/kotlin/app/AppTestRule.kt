package app

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.fenvelor.online.MainActivity
import app.fenvelor.online.OnlineApp
import app.repository.userDataStore
import backend.BackendStub
import datastore.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/** The backend stand-in for one test, the app pointed at it, and the app's stored data cleared. */
class AppTestRule : TestRule {
    /**
     * A new backend per rule instance, so state from one test never reaches the next.
     */
    val backend = BackendStub()
    val compose: ComposeTestRule = createEmptyComposeRule()
    val context: Context get() = ApplicationProvider.getApplicationContext()
    var scenario: ActivityScenario<MainActivity>? = null

    /**
     * The outer resource wraps compose, so the backend is up and the stores are cleared before the
     * compose rule starts. after() runs only once the compose rule has finished.
     */
    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(object : ExternalResource() {
            override fun before() {
                backend.start()
                // This must be set before launch(), or the app starts without this backend's
                // address.
                System.setProperty("backend.url", backend.url)
                runBlocking {
                    // runBlocking makes both clears finish before the test body, so no sign-in or
                    // theme from an earlier test carries over.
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

    /** Waits until the text is on screen, scrolling the list to it where there is one. */
    fun waitForText(text: String, substring: Boolean = false) = compose.waitUntil(10_000) {
        val matcher = hasText(text, substring)
        // performScrollToNode throws when there is no scrollable node or no match. runCatching
        // turns that into false, so the wait keeps polling, while a successful scroll counts as
        // found.
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() ||
            runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(matcher) }.isSuccess
    }

    fun clickText(text: String) = compose.onNodeWithText(text).performClick()

    /**
     * The cast holds only while the application context is an OnlineApp.
     */
    val component: AppComponent get() = (context as OnlineApp).generatedComponent() as AppComponent

    fun toEmployees() {
        launch()
        signIn()
        waitForText("Ana López")
    }

    /** From the start to the inbox, as Ana. */
    fun toInbox() {
        toEmployees()
        inboxAsAna()
    }

    /** From the employee screen to the inbox, as Ana. */
    fun inboxAsAna() {
        clickText("Ana López")
        enterPin("1234")
        waitForText("Pedidos Online")
    }

    /** Taps the keys of the PIN pad, scrolled into view first. */
    fun enterPin(pin: String) = pin.forEach {
        // Each character is clicked as a key's text, so the pin may hold only characters shown on
        // the pad.
        compose.onNodeWithText(it.toString()).performScrollTo().performClick()
    }

    /** Runs the main looper until [condition] holds, for up to 10 s. */
    fun until(condition: () -> Boolean) {
        // This uses the wall clock, not looper time. idle() runs only due tasks, and the 20 ms
        // sleep lets work on other threads, such as network calls, progress.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Condition still not met after 10 s" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Signs in from the sign-in screen. */
    fun signIn(email: String = "caja@tienda.mx", password: String = "secreto123") {
        // launch() can return before the compose content exists, so the field is awaited before
        // typing.
        waitForText("Correo electrónico")
        compose.onNodeWithText("Correo electrónico").performTextInput(email)
        compose.onNodeWithText("Contraseña").performTextInput(password)
        clickText("Iniciar sesión")
    }
}
