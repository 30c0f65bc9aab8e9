/*
 * Chooses Material 3's default dark or light color scheme from the theme mode that PreferenceStore
 * holds, and applies it around the given content.
 */
package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import prefs.PreferenceStore

/** Light or dark as the stored theme mode says; "system" follows the device. */
@Composable
fun AppSettingsTheme(dataStore: PreferenceStore, content: @Composable () -> Unit) {
    // Before the store's first value arrives, the mode is "system". Any stored value other than
    // "dark" or "light" also follows the device.
    val themeMode by dataStore.themeMode.collectAsState(initial = "system")
    val dark = when (themeMode) {
        "dark" -> true
        "light" -> false
        else -> isSystemInDarkTheme()
    }
    MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme(), content = content)
}
