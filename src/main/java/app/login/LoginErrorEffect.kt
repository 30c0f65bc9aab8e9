package app.login

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

// On success resets the state and continues; on error shows the message, then resets the state.
suspend fun LoginErrorEffect(
    state: LoginViewModel,
    onLoginSuccess: () -> Unit,
    snackbarHostState: SnackbarHostState,
    uiState: State<LoginUiState>
) {
    val loginState = uiState.value
    // Resetting to Idle before the callback keeps a later recomposition from firing success again.
    if (loginState is LoginUiState.Success) {
        state.mutableState.value = LoginUiState.Idle
        onLoginSuccess()
    } else if (loginState is LoginUiState.Error) {
        val error = uiState.value as LoginUiState.Error
        // showSnackbar suspends until the snackbar is dismissed, so the state stays Error and is
        // reset only afterwards.
        snackbarHostState.showSnackbar(error.message)
        state.mutableState.value = LoginUiState.Idle
    }
}
