/*
 * Action icons for the inbox top bar: a refresh button backed by a view-model action and a
 * settings button that calls the supplied navigation callback.
 */
package app.ui.orders

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class OrderInboxTopBarContent(
    val viewModel: OrderInboxViewModel, 
    val onNavigateToSettings: Function0<kotlin.Unit>) {
    @Composable
    operator fun invoke(
        rowScope: RowScope) {
        // Keyed on viewModel, so recompositions reuse one action instance until the view model
        // changes.
        val action: () -> Unit = remember(viewModel) { OrderInboxAction(0, viewModel) }
        IconButton(onClick = action, content = refreshActionLambda)
        IconButton(onClick = onNavigateToSettings, content = settingsActionLambda)
    }
}
