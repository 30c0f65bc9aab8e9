/*
 * Draws the item at position index of items as an OrderCard, flagged as processing while its
 * orderId is in processingIds. The status handler is an OrderStatusAction, which forwards the
 * chosen status with order.orderId to viewModel.updateStatus. The accept and reject handlers are
 * the Alt actions, and each handler is cached and rebuilt only when a captured object changes.
 */
package app.ui.orders

import I.j_2
import I.n0_2
import I.p1_2
import app.order.OnlineOrder

// Item content of the second order list: one order card with its actions
internal class OrderListRowAlt(
    private val items: List<OnlineOrder>,
    private val viewModel: OrderInboxViewModel,
    processingIds: n0_2<Set<String>>,
    private val selectedOrderId: n0_2<String?>,
) : H2.n_2<Unit>(4), (s.d_2, Int, j_2, Int) -> Unit {
    private val processingIds: p1_2<Set<String>> = processingIds

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: s.d_2, index: Int, composer: j_2, changed: Int) {
        // If changed and 6 is 0, composer.I(scope) contributes 4 or 2; otherwise dirty equals
        // changed.
        val dirty = if ((changed and 6) == 0) {
            (if (composer.I(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // If changed and 0x30 is 0, composer.k(index) contributes 32 or 16. Only when the masked
        // value equals 146, for example changed 128 with both checks false, can composer.B() cause
        // a skip.
        if (((if ((changed and 0x30) == 0) dirty or (if (composer.k(index)) 32 else 16) else dirty) and 0x93) == 146 &&
            composer.B()
        ) {
            composer.e()
        } else {
            // Throws IndexOutOfBoundsException when index is outside items.
            val order = items[index]
            composer.J(-812110671)
            // Evaluated against the current processingIds.value each time the row runs.
            val isProcessing = order.orderId in processingIds.value
            composer.J(527996842)
            val acceptChanged = composer.n(viewModel) or composer.n(order)
            var onAccept = composer.h()
            val empty = j_2.a_2.a
            if (acceptChanged || onAccept === empty) {
                onAccept = AcceptOrderActionAlt(viewModel, order)
                composer.z(onAccept)
            }
            composer.w()
            composer.J(527999142)
            // Only the order is compared, since RejectRequestActionAlt captures the order and
            // selectedOrderId, not viewModel.
            val rejectChanged = composer.n(order)
            var onReject = composer.h()
            if (rejectChanged || onReject === empty) {
                onReject = RejectRequestActionAlt(order, selectedOrderId)
                composer.z(onReject)
            }
            composer.w()
            composer.J(528001519)
            val statusChanged = composer.n(viewModel) or composer.n(order)
            var onStatusChange = composer.h()
            if (statusChanged || onStatusChange === empty) {
                // A new OrderStatusAction is built only when viewModel or the order is reported
                // changed.
                onStatusChange = OrderStatusAction(viewModel, order)
                composer.z(onStatusChange)
            }
            composer.w()
            OrderCard(
                order,
                isProcessing,
                onAccept as () -> Unit,
                onReject as () -> Unit,
                onStatusChange as (String) -> Unit,
                composer,
                0,
            )
            // Pairs with the composer.J call made before isProcessing; the three handler blocks
            // each close their own pair before this.
            composer.w()
        }
    }
}
