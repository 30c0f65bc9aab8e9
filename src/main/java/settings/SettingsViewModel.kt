package settings

import U2.K_2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import auth.AuthRepository

import datastore.SettingsDataStore

import kotlinx.coroutines.launch

import session.SessionManager

class SettingsViewModel(
    val authRepository: AuthRepository,
    val sessionManager: SessionManager,
    val settingsDataStore: SettingsDataStore,
) : ViewModel() {
    /** Modo de tema guardado; "system" hasta que llegue el primer valor. */
    val themeState = B.b_2.E(
        settingsDataStore.themeMode,
        viewModelScope,
        K_2.a_2.a(2, 5000L),
        "system",
    )

    /**
     * Returns at once; the write runs in viewModelScope and is dropped if the ViewModel is cleared
     * first.
     */
    fun setThemeMode(mode: String) {
        viewModelScope.launch {
            setThemeModeCoroutine(this@SettingsViewModel, mode)
        }
    }
}
