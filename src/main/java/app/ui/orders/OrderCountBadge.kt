/*
 * Renders the size of the observed order list as plain text, so it recomposes whenever the list
 * state changes.
 */
package app.ui.orders

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.order.OnlineOrder

internal class OrderCountBadge(
    val orders: State<List<OnlineOrder>>) {
    @Composable
    operator fun invoke(
        rowScope: RowScope) {
        Text(text = orders.value.size.toString())
    }
}
