/*
 * Zero-argument callback that writes the captured order's id into the shared selected-id state,
 * which recomposes its readers.
 */
package app.ui.orders

import androidx.compose.runtime.MutableState
import app.order.OnlineOrder

internal class OrderDeselectHandler(
    val order: OnlineOrder, 
    val selectedOrderId: MutableState<String?>): Function0<kotlin.Unit> {
    override operator fun invoke() {
        val orderId: String = order.orderId
        selectedOrderId.value = orderId
    }
}
