/*
 * One-argument callback that forwards the given note, with the order's id, to a continuation that
 * runs under withProcessing for that id.
 */
package app.ui.orders

import app.order.OnlineOrder

internal class OrderNoteHandler(
    val viewModel: OrderInboxViewModel, 
    val order: OnlineOrder): Function1<kotlin.String, kotlin.Unit> {
    override operator fun invoke(
        note: String) {
        val orderId = order.orderId
        viewModel.withProcessing(orderId, UpdateStatusContinuation(viewModel, orderId, note))
    }
}
