/*
 * Recomposition callback for the order inbox screen: it calls OrderInboxScreen again with the
 * stored action, view model and the given Composer.
 */
package app.ui.orders;

import androidx.compose.runtime.Composer;

import I.w_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class OrderListRenderer implements Function2 {
    public final Function0 action;
    public final OrderInboxViewModel viewModel;
    public final int changedFlags;

    public OrderListRenderer(Function0 action, OrderInboxViewModel viewModel, int changedFlags) {
        this.action = action;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer) obj1;
        ((Integer) obj2).getClass();
        // Bit 0 of the stored flags is set before w_2.j, so 0 becomes 1 and 1 stays 1.
        int changedFlags = w_2.j(this.changedFlags | 1);
        OrderInboxScreenKt.OrderInboxScreen(action, viewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
