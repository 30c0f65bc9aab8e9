/*
 * Draws the reject dialog's cancel button, whose click handler is a CancelRejectAction over the
 * selected-order and reason states; the view model is not involved.
 */
package app.ui.orders

import I.j_2
import I.n0_2

// Cancel button of the reject dialog
internal class ActionButtonRow(
    private val orderIdState: n0_2<String?>,
    private val pendingState: n0_2<String>,
) : (j_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.B()) {
            composer.e()
        } else {
            composer.J(360310487)
            var onClick = composer.h()
            // No key is compared here, so the handler is built only when composer.h() returns
            // j_2.a_2.a; otherwise the object it returned is reused.
            if (onClick === j_2.a_2.a) {
                onClick = CancelRejectAction(orderIdState, 0, pendingState)
                composer.z(onClick)
            }
            composer.w()
            G.H_2.d(
                onClick as () -> Unit,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                OrderInboxComposables.cancelButtonLabel,
                composer,
                805306374,
                510,
            )
        }
    }
}
