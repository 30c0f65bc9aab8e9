/*
 * Builds an icon button for a password field whose click handler is remembered across compositions
 * and whose icon is drawn by PasswordVisibilityLambda from the same showPassword state.
 */
package app.login

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda

class PasswordFieldContent(
    private val showPassword: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(812340171)
            // On the first composition the slot holds Composer.Empty, so a FormToggleAction for
            // showPassword is created and stored; later compositions get that same instance back,
            // keeping onClick stable.
            var o2 = composer.rememberedValue()
            if (o2 == Composer.Empty) {
                o2 = FormToggleAction(0, showPassword)
                composer.updateRememberedValue(o2)
            }
            val a = o2 as () -> Unit
            composer.endReplaceableGroup()

            IconButton(
                onClick = a,
                modifier = null,
                enabled = false,
                colors = null,
                interactionSource = null,
                content = composableLambda(
                    composer,
                    -975010346,
                    true,
                    PasswordVisibilityLambda(0, showPassword),
                ),
                composer = composer,
                196614,
                30,
            )
        }
    }
}
