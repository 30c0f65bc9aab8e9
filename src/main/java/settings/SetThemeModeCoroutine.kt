package settings

import androidx.datastore.preferences.core.edit
import datastore.THEME_MODE_KEY
import datastore.dataStore

/** Guarda en el almacén de ajustes el modo de tema elegido. */
internal suspend fun setThemeModeCoroutine(viewModel: SettingsViewModel, mode: String) {
    // The write goes to the DataStore reached through the SettingsDataStore context. It suspends
    // until the edit has been applied.
    val store = viewModel.settingsDataStore
    val context = store.context
    val dataStore = context.dataStore
    dataStore.edit { it[THEME_MODE_KEY] = mode }
}
