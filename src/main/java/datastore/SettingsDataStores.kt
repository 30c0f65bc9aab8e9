/*
 * Declares the app's single preferences DataStore, online_settings, as a Context extension, and
 * the key that holds the theme mode.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "online_settings")

/** "system", "light" or "dark". */
val THEME_MODE_KEY = stringPreferencesKey("theme_mode")
