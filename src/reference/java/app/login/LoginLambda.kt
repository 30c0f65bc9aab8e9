/*
 * Serves as one composable body class for two login slots, chosen by kind: 0 shows a snackbar host
 * for the SnackbarHostState in payload, and any other value shows an icon button whose click runs
 * the payload function and whose content is SettingsSlots.backSlot.
 */
package app.login

import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import settings.SettingsSlots

class LoginLambda(
    private val kind: Int,
    private val payload: Any,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // payload is cast to the type that kind expects, so pairing a kind with the wrong payload
        // fails with ClassCastException at composition.
        when (kind) {
            0 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SnackbarHost(payload as SnackbarHostState, null, null, composer, 6)
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    IconButton(
                        onClick = payload as () -> Unit,
                        modifier = null,
                        enabled = false,
                        colors = null,
                        interactionSource = null,
                        content = SettingsSlots.backSlot,
                        composer = composer,
                        196608,
                        30,
                    )
                }
            }
        }
    }
}
