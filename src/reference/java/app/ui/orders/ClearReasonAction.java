/*
 * Confirm action for rejecting an order: if an order id is selected it starts a rejection through
 * the view model with the typed reason, and in every case it then clears the selection and the
 * reason.
 */
package app.ui.orders;

import androidx.compose.runtime.MutableState;

import app.order.OrderStatus;

import java.util.Set;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ClearReasonAction implements Function0 {
    public final MutableState selectedState;
    public final OrderInboxViewModel viewModel;
    public final MutableState reasonState;

    /**
     * The constructor takes reasonState before viewModel, the reverse of the field order.
     */
    public ClearReasonAction(MutableState selectedState, MutableState reasonState, OrderInboxViewModel viewModel) {
        this.selectedState = selectedState;
        this.viewModel = viewModel;
        this.reasonState = reasonState;
    }

    @Override
    public final Object invoke() {
        Set<OrderStatus> set = OrderInboxScreenKt.ACTIVE_STATUSES;
        MutableState selectedState = this.selectedState;
        String selected = (String) selectedState.getValue();
        MutableState reasonState = this.reasonState;
        if (selected != null) {
            String reason = (String) reasonState.getValue();
            OrderInboxViewModel viewModel = this.viewModel;
            viewModel.getClass();
            // A null reason throws here, before withProcessing runs and before either state is
            // cleared.
            Intrinsics.checkNotNullParameter(reason, "reason");
            viewModel.withProcessing(selected, new RejectOrderContinuation(viewModel, selected, reason, null));
        }
        // Both values were read above, so the continuation keeps the old id and reason while the
        // states are reset now.
        selectedState.setValue(null);
        reasonState.setValue("");
        return Unit.INSTANCE;
    }
}
