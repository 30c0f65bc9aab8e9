/*
 * Builds the inbox body: an OrderListContent made from the order states and the view model is
 * drawn by s.c_2.a, with innerPadding applied to the modifier. While selectedState holds an id, a
 * dialog is also drawn. Its dismiss action, confirm row, cancel row and RefundNotice body all
 * share selectedState and rejectReason.
 */
package app.ui.orders

import I.j_2
import I.n0_2
import I.p1_2
import app.order.OnlineOrder

// Screen body: the order lists and, while an order is picked for rejection, the reject dialog
internal class OrderInboxContent(
    processingIds: n0_2<Set<String>>,
    private val viewModel: OrderInboxViewModel,
    orders: n0_2<List<OnlineOrder>>,
    private val acceptedOrders: p1_2<List<OnlineOrder>>,
    private val selectedState: n0_2<String?>,
    private val completedState: p1_2<List<OnlineOrder>>,
    private val rejectReason: n0_2<String>,
) : (r.F_2, j_2, Int) -> Unit {
    /**
     * Stored as p1_2 views of the n0_2 arguments, and cast back to n0_2 when handed to
     * OrderListContent.
     */
    private val processingIds: p1_2<Set<String>> = processingIds
    private val orders: p1_2<List<OnlineOrder>> = orders

    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerPadding: r.F_2, composer: j_2, changed: Int) {
        if (((if ((changed and 6) == 0) changed or (if (composer.I(innerPadding)) 4 else 2) else changed) and 0x13) == 18 &&
            composer.B()
        ) {
            composer.e()
        } else {
            val modifier = androidx.compose.foundation.layout.c_2.h(
                androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.d_2.b, innerPadding),
                16f,
                0f,
                2,
            )
            // The same 8f is used both for the item arrangement and as contentPadding.
            val spacing = 8f
            val verticalArrangement = r.d_2.g(spacing)
            val contentPadding = androidx.compose.foundation.layout.c_2.a(0f, spacing, 1)
            composer.J(1589872340)
            // The `or` operator does not short-circuit, so all three composer calls run on every
            // pass whatever the earlier ones return.
            val keysChanged = composer.I(processingIds) or composer.n(viewModel) or composer.I(orders)
            var content = composer.h()
            val empty = j_2.a_2.a
            if (keysChanged || content === empty) {
                content = OrderListContent(
                    acceptedOrders,
                    viewModel,
                    processingIds as n0_2<Set<String>>,
                    selectedState,
                    completedState,
                    orders as n0_2<List<OnlineOrder>>,
                )
                composer.z(content)
            }
            composer.w()
            s.c_2.a(
                modifier, null, contentPadding, false, verticalArrangement, null, null, false,
                content as OrderListContent, composer, 24960,
            )
            // With a null value, no dialog is drawn and its composer.J and composer.w calls are
            // skipped.
            if (selectedState.value != null) {
                composer.J(1589962072)
                var onDismiss = composer.h()
                // Built only when composer.h() returns the same j_2.a_2.a marker, since no key is
                // compared.
                if (onDismiss === empty) {
                    onDismiss = DismissRejectDialogAction(selectedState, 0, rejectReason)
                    composer.z(onDismiss)
                }
                composer.w()
                G.q_2.a(
                    onDismiss as () -> Unit,
                    Q.b_2.c(-478634637, AcceptRejectRow(selectedState, rejectReason, viewModel), composer),
                    null,
                    Q.b_2.c(-1346561999, ActionButtonRow(selectedState, rejectReason), composer),
                    null,
                    OrderInboxComposables.rejectDialogTitle,
                    Q.b_2.c(1646514254, RefundNotice(rejectReason), composer),
                    null,
                    0L,
                    0L,
                    0L,
                    0L,
                    0f,
                    null,
                    composer,
                    1772598,
                    0,
                )
            }
        }
    }
}
