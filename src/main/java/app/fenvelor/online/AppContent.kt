package app.fenvelor.online

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.fenvelor.online.navigation.AppNavHost

// Contenido raíz: crea el controlador de navegación y monta el grafo de la app.
@Composable
fun AppContent(activity: MainActivity) {
    // rememberNavController keeps one controller across recompositions, so navigation state is not
    // reset.
    AppNavHost(
        navController = rememberNavController(),
        authRepository = activity.authRepository,
    )
}
