package prefs

import android.content.Context
import datastore.THEME_MODE_KEY
import datastore.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The app's settings, kept in the settings DataStore. */
class PreferenceStore(val context: Context) {
    /** The chosen theme mode; "system" until one is chosen. */
    val themeMode: Flow<String> = context.dataStore.data.map { it[THEME_MODE_KEY] ?: "system" }
}
