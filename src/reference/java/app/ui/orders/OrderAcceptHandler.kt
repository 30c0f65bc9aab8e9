/*
 * Click callback that passes the order's id to withProcessing, together with a continuation built
 * from that id.
 */
package app.ui.orders

import app.order.OnlineOrder

internal class OrderAcceptHandler(
    val viewModel: OrderInboxViewModel, 
    val order: OnlineOrder): Function0<kotlin.Unit> {
    override operator fun invoke() {
        val orderId = order.orderId
        viewModel.withProcessing(orderId, AcceptOrderContinuation(viewModel, orderId))
    }
}
