/*
 * Composable header for the new-orders section of a lazy list. It lays out a count badge, a fixed
 * gap and a bold "Nuevos" label in one row. The badge count comes from the same observed order
 * list state that is passed in.
 */
package app.ui.orders

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.order.OnlineOrder

internal class NewOrdersHeaderItem(
    val orders: State<List<OnlineOrder>>) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope) {
        // Vertical centering keeps the small badge level with the taller title text.
        Row(modifier = Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Badge content runs with a RowScope receiver, which is passed on to a fresh
            // OrderCountBadge over the same state.
            Badge(containerColor = MaterialTheme.colorScheme.primary, content = { OrderCountBadge(orders)(this) })
            Spacer(Modifier.width(8.dp))
            Text(text = "Nuevos", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        }
    }
}
