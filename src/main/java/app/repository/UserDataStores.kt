/*
 * Declares, per process, the preferences DataStore named "online_user_data" that holds user
 * session values.
 */
package app.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.userDataStore: DataStore<Preferences> by preferencesDataStore(name = "online_user_data")
