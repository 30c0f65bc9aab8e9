/*
 * Bold section header for a lazy list that shows the in-progress label followed by the order count
 * in parentheses.
 */
package app.ui.orders

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.order.OnlineOrder

internal class InProgressHeaderItem(
    val orders: State<List<OnlineOrder>>) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope) {
        // Reading orders.value here subscribes this item to the state, so the count updates on
        // recomposition; three orders render as "En progreso (3)".
        Text(text = "En progreso (".plus(orders.value.size).plus(")"), modifier = Modifier.padding(vertical = 8.dp), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
    }
}
