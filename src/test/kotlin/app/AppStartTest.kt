/*
 * Robolectric tests of where the app opens. With no stored token it shows the sign-in form. With
 * an access token whose expiry lies a minute ahead, it goes straight to the employee chooser. The
 * first test also prints the screen's texts and saves a PNG of the window.
 */
package app

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The start: OnlineApp and MainActivity, at sign-in or, with a valid token, at the employees. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {
    @get:Rule val app = AppTestRule()

    @Test
    fun startsAtSignInWhenNobodyIsSignedIn() {
        app.launch()
        app.waitForText("Iniciar sesión")
        app.compose.onNodeWithText("Correo electrónico").assertIsDisplayed()
        showScreen()
    }

    @Test
    fun startsAtEmployeesWithAValidToken() {
        // Seeds the "online_tokens" preferences before launch, with an expiry 60 000 ms ahead, so
        // the app starts with a token that is not yet expired. commit() writes synchronously, so
        // the value is there when MainActivity starts.
        app.context.getSharedPreferences("online_tokens", Context.MODE_PRIVATE).edit()
            .putString("access_token", "x")
            .putLong("token_expiry", System.currentTimeMillis() + 60_000)
            .commit()
        app.launch()
        app.waitForText("¿Quién atiende?")
    }

    /** Prints the texts on screen and writes target/start-screen.png, as the README's start shows. */
    private fun showScreen() {
        app.compose.waitForIdle()
        // Collects the text of every semantics node that has a Text property. One node can hold
        // several texts, hence flatMap.
        val texts = app.compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text))
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        println("Screen texts: " + texts.joinToString(" | "))
        app.scenario!!.onActivity { activity ->
            val view = activity.window.decorView
            // Draws the decor view into a bitmap of its own size. The NATIVE graphics mode on the
            // class gives real pixels. The PNG path is relative to the working directory.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
