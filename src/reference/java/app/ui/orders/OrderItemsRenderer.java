/*
 * Recomposition callback for one order card: it keeps the order, its selected flag and three
 * callbacks, and passes them with the new Composer to OrderInboxScreenKt.OrderCard.
 */
package app.ui.orders;

import androidx.compose.runtime.Composer;

import app.order.OnlineOrder;

import I.w_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class OrderItemsRenderer implements Function2 {
    public final OnlineOrder item;
    public final boolean selected;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * Unlike the two click callbacks, this one takes a single argument.
     */
    public final Function1 onDismiss;
    public final int changedFlags;

    public OrderItemsRenderer(OnlineOrder item, boolean selected, Function0 onClick, Function0 onLongClick, Function1 onDismiss, int changedFlags) {
        this.item = item;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer) obj1;
        ((Integer) obj2).intValue();
        int changedFlags = w_2.j(this.changedFlags | 1);
        OrderInboxScreenKt.OrderCard(item, selected, onClick, onLongClick, onDismiss, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
