/*
 * Callback that calls withProcessing with the order's id and a continuation built from the same
 * id.
 */
package app.ui.orders

import app.order.OnlineOrder

internal class OrderRejectHandler(
    val viewModel: OrderInboxViewModel, 
    val order: OnlineOrder): Function0<kotlin.Unit> {
    override operator fun invoke() {
        val orderId = order.orderId
        viewModel.withProcessing(orderId, AcceptOrderContinuation(viewModel, orderId))
    }
}
