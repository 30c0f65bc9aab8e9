/*
 * Keeps the settings screen's dependencies and turns settingsDataStore.themeMode into a StateFlow
 * held in viewModelScope; setThemeMode passes a chosen mode to setThemeModeCoroutine, which writes
 * it with DataStore edit.
 */
package settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import auth.AuthRepository

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

import kotlinx.coroutines.launch

import prefs.PreferenceStore as SettingsDataStore
import storage.CacheStore as SessionManager

class SettingsViewModel(
    @JvmField val authRepository: AuthRepository,
    @JvmField val sessionManager: SessionManager,
    val settingsDataStore: SettingsDataStore,
) : ViewModel() {
    /** Modo de tema guardado; "system" hasta que llegue el primer valor. */
    val themeState = settingsDataStore.themeMode.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        "system",
    )

    /**
     * Returns at once; the write runs in viewModelScope and is cancelled if the ViewModel is
     * cleared before it finishes.
     */
    fun setThemeMode(mode: String) {
        viewModelScope.launch {
            setThemeModeCoroutine(this@SettingsViewModel, mode)
        }
    }
}
