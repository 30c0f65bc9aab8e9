/*
 * Fills a button's row with either a small progress spinner or the sign-in text, chosen from the
 * login UI state on each composition. Because uiState.value is read during composition, a change
 * of state recomposes this body and swaps the content.
 */
package app.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class LoginButtonContent(
    private val uiState: State<LoginUiState>,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (uiState.value is LoginUiState.Loading) {
            // Each branch sits in its own replaceable group with a distinct key, so switching
            // between Loading and any other state replaces the group's content instead of reusing
            // the other branch's slots.
            composer.startReplaceableGroup(-586088874)
            CircularProgressIndicator(
                Modifier.size(20.dp),
                MaterialTheme.colorScheme.onPrimary,
                2.dp,
                0L,
                0,
                composer,
                390,
                24
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-585833465)
            // Any state other than Loading, including Idle, Success and Error, shows the fixed
            // label at 16 sp.
            Text(
                "Iniciar sesión",
                null,
                0L,
                16.sp,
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
                3078,
                0,
                131062,
            )
            composer.endReplaceableGroup()
        }
    }
}
