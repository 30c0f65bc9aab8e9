/*
 * Draws the reject dialog's confirm button, whose click handler is a ConfirmRejectAction over the
 * shared selected-order state, the reason state and the view model.
 */
package app.ui.orders

import G.b0_2
import G.c0_2
import I.j_2
import I.n0_2

// Confirm button of the reject dialog, drawn in the error colour
internal class AcceptRejectRow(
    private val orderIdState: n0_2<String?>,
    private val pendingState: n0_2<String>,
    private val viewModel: OrderInboxViewModel,
) : (j_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: j_2, changed: Int) {
        // When changed masked with 3 equals 2 and composer.B() is true, only composer.e() runs and
        // no button is drawn.
        if ((changed and 3) == 2 && composer.B()) {
            composer.e()
        } else {
            composer.J(360296489)
            val viewModelChanged = composer.n(viewModel)
            var onConfirm = composer.h()
            // A new handler is built only when composer.n(viewModel) is true or composer.h()
            // returns j_2.a_2.a; otherwise the returned object is reused.
            if (viewModelChanged || onConfirm === j_2.a_2.a) {
                onConfirm = ConfirmRejectAction(orderIdState, pendingState, viewModel)
                composer.z(onConfirm)
            }
            composer.w()
            G.H_2.a(
                onConfirm as () -> Unit,
                null,
                false,
                null,
                G.D_2.a((composer.G(c0_2.a_5) as b0_2).w, composer),
                null,
                null,
                null,
                null,
                OrderInboxComposables.rejectButtonLabel,
                composer,
                805306368,
                494,
            )
        }
    }
}
