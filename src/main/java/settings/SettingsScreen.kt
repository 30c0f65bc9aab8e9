/*
 * Settings page built from SettingsViewModel and three navigation callbacks. It shows the plan
 * read straight from the view model's AuthRepository, then three chips that write the theme mode
 * and take their selection back from themeState. Below them are three rows: change of employee and
 * sign-out wrap their callbacks in actions that also receive the view model, while support goes
 * through WhatsAppOpener with the context. A version label sits at the foot of the column.
 */
package settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.keyedViewModelFactory
import app.ui.orders.ClearOrderAction
import app.ui.orders.ResetStateAction

/** Plan, theme, change of employee, support and sign-out. */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    onBack: () -> Unit,
    onChangeEmployee: () -> Unit,
    onLogout: () -> Unit,
    viewModel: SettingsViewModel = viewModel(factory = keyedViewModelFactory()),
) {
    // Delegated read: a chip shows as selected only once themeState carries the new value, not at
    // the moment of the click.
    val themeMode by viewModel.themeState.collectAsState()
    // Captured during composition for WhatsAppOpener, which uses it later on click.
    val context = LocalContext.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Configuración") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Atrás")
                    }
                },
            )
        },
    ) { paddingValues ->
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues).padding(16.dp)) {
            // plan is read from a plain repository property at composition time; a null plan shows
            // as a dash.
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(
                        "Plan",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    Text(
                        viewModel.authRepository.plan ?: "—",
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
            Text(
                "Apariencia",
                modifier = Modifier.padding(bottom = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )
            // The key is what is stored; the label is what is shown.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Example: a stored "dark" selects the Oscuro chip. Any string other than the
                // three keys leaves no chip selected.
                for ((key, label) in listOf("system" to "Sistema", "light" to "Claro", "dark" to "Oscuro")) {
                    FilterChip(
                        selected = themeMode == key,
                        onClick = { viewModel.setThemeMode(key) },
                        label = { Text(label) },
                    )
                }
            }
            Spacer(Modifier.height(24.dp))
            // At runtime the casts of ClearOrderAction and ResetStateAction check only that each
            // object is a zero-argument function, hence the unchecked-cast suppression. Both
            // actions are given the view model, the number 1 and their navigation callback.
            ListItem(
                headlineContent = { Text("Cambiar empleado") },
                modifier = Modifier.clickable(onClick = ClearOrderAction(viewModel, 1, onChangeEmployee) as () -> Unit),
                leadingContent = { Icon(Icons.Filled.SwapHoriz, contentDescription = null) },
            )
            HorizontalDivider()
            // A new WhatsAppOpener holding the composition's context is built on each
            // recomposition.
            ListItem(
                headlineContent = { Text("Soporte por WhatsApp") },
                modifier = Modifier.clickable(onClick = WhatsAppOpener(context)),
                leadingContent = { Icon(Icons.Filled.Chat, contentDescription = null) },
            )
            HorizontalDivider()
            // The sign-out icon is tinted in the error color, unlike the other two rows.
            ListItem(
                headlineContent = { Text("Cerrar sesión") },
                modifier = Modifier.clickable(onClick = ResetStateAction(viewModel, 1, onLogout) as () -> Unit),
                leadingContent = {
                    Icon(
                        Icons.AutoMirrored.Filled.Logout,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.error,
                    )
                },
            )
            // The weight takes the column's leftover height and pushes the version label to the
            // bottom. The column doesn't scroll, so on a short screen the spacer shrinks to
            // nothing.
            Spacer(Modifier.weight(1f))
            Text(
                "Ejemplo App v1.0.4",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
