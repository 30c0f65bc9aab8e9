/*
 * Material 3 top bar for the order inbox. The title comes from titleLambda, and the actions slot
 * delegates to OrderInboxTopBarContent with the bar's RowScope.
 */
package app.ui.orders

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
internal class OrderInboxTopBar(
    val viewModel: OrderInboxViewModel, 
    val onNavigateToSettings: Function0<kotlin.Unit>) {
    @Composable
    operator fun invoke() {
        TopAppBar(title = titleLambda, actions = { OrderInboxTopBarContent(viewModel, onNavigateToSettings)(this) })
    }
}
