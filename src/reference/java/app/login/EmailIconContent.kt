/*
 * Draws the filled email icon, with no content description and an unspecified tint, as a reusable
 * composable body.
 */
package app.login

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object EmailIconContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Keeps the earlier output only when changed's low two bits equal 2 and the composer is
        // skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Icon(
                Icons.Filled.Email,
                contentDescription = null,
                modifier = null,
                tint = Color.Unspecified,
                composer = composer,
                48,
                12
            )
        }
    }
}
