/*
 * Each invoke reads the current order list from the state and returns a new filtered list, leaving
 * the state's list unchanged.
 */
package app.ui.orders;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.State;

import app.order.OnlineOrder;

import app.order.OrderStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class FilterMatchingItems implements Function0 {
    public final State itemsState;

    public FilterMatchingItems(MutableState itemsState) {
        this.itemsState = itemsState;
    }

    /** Keeps the orders whose status is one of the active statuses. */
    @Override
    public final Object invoke() {
        // The state must hold a List of OnlineOrder; any other element type throws
        // ClassCastException inside the loop.
        Iterable orders = (List) itemsState.getValue();
        Collection matching = new ArrayList();
        Iterator it = orders.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            OnlineOrder order = (OnlineOrder) element;
            OrderStatus status = order.status;
            Set<OrderStatus> activeStatuses = OrderInboxScreenKt.ACTIVE_STATUSES;
            // Order and duplicates are kept: [A active, B other, A active] gives [A, A]; an empty
            // list gives an empty list.
            if (activeStatuses.contains(status)) {
                matching.add(element);
            }
        }
        return (List) matching;
    }
}
