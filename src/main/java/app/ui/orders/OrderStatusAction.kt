package app.ui.orders

import app.order.OnlineOrder

// Sets a new status on the given order
internal class OrderStatusAction(
    private val viewModel: OrderInboxViewModel,
    private val order: OnlineOrder,
) : (String) -> Unit {
    /**
     * Passes only the order id, so the view model acts on the id captured when this action was
     * built.
     */
    override fun invoke(status: String) = viewModel.updateStatus(order.orderId, status)
}
