package app.ui.grid

import androidx.compose.runtime.State

/** Verificación exitosa: salir de la pantalla de PIN. */
internal class CheckVerifiedFunction(
    private val onNavigateBack: () -> Unit,
    private val pinState: State<PinState>,
) {
    operator fun invoke() {
        // Navigates only on Verified; any other state does nothing.
        if (pinState.value is PinState.Verified) onNavigateBack()
    }
}
