/*
 * Drives the sign-in screen. LoginUiState is the screen's whole progress, and LoginViewModel turns
 * one AuthRepository.login call into a run of those states. mutableState is public, so code
 * outside can set the state too.
 */
package app.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

sealed class LoginUiState {
    object Idle : LoginUiState()
    object Loading : LoginUiState()
    object Success : LoginUiState()
    data class Error(val message: String) : LoginUiState()
}

class LoginViewModel(
    private val authRepository: AuthRepository,
) : ViewModel() {
    val mutableState = MutableStateFlow<LoginUiState>(LoginUiState.Idle)
    val uiState: StateFlow<LoginUiState> = mutableState.asStateFlow()

    /** Signs in; the state goes through Loading to Success or to Error with the reason. */
    fun login(email: String, password: String) {
        // Set before the launch, so the screen sees Loading at once. Nothing here refuses a call
        // made while already Loading.
        mutableState.value = LoginUiState.Loading
        viewModelScope.launch {
            // A failure whose message is null falls back to the fixed Spanish text.
            mutableState.value = authRepository.login(email, password).fold(
                onSuccess = { LoginUiState.Success },
                onFailure = { LoginUiState.Error(it.message ?: "Error al iniciar sesión") },
            )
        }
    }
}
