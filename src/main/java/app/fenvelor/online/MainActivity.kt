package app.fenvelor.online

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import auth.AuthRepository
import app.di.InjectableActivity
import javax.inject.Inject
import prefs.PreferenceStore as SettingsDataStore
import theme.AppSettingsTheme

class MainActivity : InjectableActivity() {
    /**
     * Read by AppContent when the UI is first composed, so both fields must be injected before
     * setContent runs.
     */
    @Inject lateinit var authRepository: AuthRepository
    @Inject lateinit var settingsDataStore: SettingsDataStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Contenido a pantalla completa, dibujado bajo las barras del sistema.
        enableEdgeToEdge()
        // Everything below depends on the injected fields above.
        setContent {
            // Tema según los ajustes guardados y contenido raíz de la app.
            AppSettingsTheme(dataStore = settingsDataStore) {
                AppContent(activity = this)
            }
        }
    }
}
