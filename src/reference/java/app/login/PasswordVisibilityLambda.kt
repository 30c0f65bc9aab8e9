/*
 * Provides two composable bodies in one class, picked by kind: kind 0 draws an eye icon chosen
 * from a Boolean state in payload, and any other kind shows payload as text. PasswordFieldContent
 * uses kind 0 with its showPassword state as the icon of its button.
 */
package app.login

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class PasswordVisibilityLambda(
    private val kind: Int,
    private val payload: Any,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // kind and payload must match: kind 0 casts payload to MutableState<Boolean> and other
        // kinds cast it to String, so a mismatch throws ClassCastException when composed.
        when (kind) {
            0 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading the state's value during composition subscribes this body to it; for
                    // example true gives VisibilityOff and false gives Visibility, and flipping
                    // the value recomposes the icon.
                    val icon = if ((payload as MutableState<Boolean>).value) {
                        Icons.Filled.VisibilityOff
                    } else {
                        Icons.Filled.Visibility
                    }
                    Icon(
                        icon,
                        contentDescription = null,
                        modifier = null,
                        tint = Color.Unspecified,
                        composer = composer,
                        48,
                        12
                    )
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The string from payload is shown with the other arguments left null or zero.
                    Text(
                        payload as String,
                        modifier = null,
                        color = Color.Unspecified,
                        fontSize = 0L,
                        fontStyle = null,
                        fontWeight = null,
                        fontFamily = null,
                        letterSpacing = 0L,
                        textDecoration = null,
                        textAlign = null,
                        lineHeight = 0L,
                        overflow = 0,
                        softWrap = false,
                        maxLines = 0,
                        minLines = 0,
                        onTextLayout = null,
                        style = null,
                        composer = composer,
                        0,
                        0,
                        131070,
                    )
                }
            }
        }
    }
}
