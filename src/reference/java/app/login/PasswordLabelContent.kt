/*
 * Renders a fixed password label string as a composable body.
 */
package app.login

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

object PasswordLabelContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When changed's low two bits equal 2 and the composer is skipping, the group is skipped
        // and the earlier text stays; otherwise Text is called again with the same fixed
        // arguments.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Text(
                "Contraseña",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                131070,
            )
        }
    }
}
