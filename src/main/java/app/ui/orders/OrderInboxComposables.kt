/*
 * Provides shared Compose slot content for the online order inbox screen: the bold title, the
 * refresh and settings icons, a placeholder for an empty order list, and the text for the reject
 * dialog and the order action buttons. Each value is a top-level lambda, so one instance is
 * created once and reused at every call site. The receiver types match the slots that take them:
 * plain lambdas for title, icon and dialog slots, LazyItemScope for lazy list item content, and
 * RowScope for button content.
 */
package app.ui.orders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.ShoppingBag
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal val titleLambda: @Composable () -> Unit = {
    Text("Pedidos Online", fontWeight = FontWeight.Bold)
}


/**
 * The icon has no visible text, so contentDescription is the only label screen readers get for
 * this action.
 */
internal val refreshActionLambda: @Composable () -> Unit = {
    Icon(Icons.Filled.Refresh, contentDescription = "Actualizar")
}


internal val settingsActionLambda: @Composable () -> Unit = {
    Icon(Icons.Filled.Settings, contentDescription = "Configuración")
}


/**
 * The LazyItemScope receiver lets this lambda be passed directly as the content of a lazy list
 * item when there are no orders to show.
 */
internal val emptyContentLambda: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 64.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the bag icon as decorative, since the two texts
            // below carry the meaning.
            Icon(
                imageVector = Icons.Filled.ShoppingBag,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = MaterialTheme.colorScheme.outlineVariant,
            )
            Spacer(Modifier.height(16.dp))
            Text("No hay pedidos activos", style = MaterialTheme.typography.bodyLarge)
            Text(
                "Los nuevos pedidos aparecerán aquí",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}


/**
 * The RowScope receiver matches the content slot signature of Material 3 buttons, so these lambdas
 * can be passed as a button's content.
 */
internal val rejectButtonLambda: @Composable RowScope.() -> Unit = {
    Text("Rechazar")
}


internal val cancelButtonLambda: @Composable RowScope.() -> Unit = {
    Text("Cancelar")
}


internal val rejectTitleLambda: @Composable () -> Unit = {
    Text("Rechazar pedido")
}


internal val reasonLabelLambda: @Composable () -> Unit = {
    Text("Razón (opcional)")
}


/**
 * This shows the same text as rejectButtonLambda but is a separate value, so either label can
 * change without affecting the other.
 */
internal val outlinedRejectButtonLambda: @Composable RowScope.() -> Unit = {
    Text("Rechazar")
}


internal val startPreparationButtonLambda: @Composable RowScope.() -> Unit = {
    Text("Comenzar preparación")
}


internal val markReadyButtonLambda: @Composable RowScope.() -> Unit = {
    Text("Marcar como listo")
}


internal val deliveredButtonLambda: @Composable RowScope.() -> Unit = {
    Text("Entregado")
}
