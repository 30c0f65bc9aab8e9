/*
 * Maps an OnlineOrder to its orderId; OrdersListContent uses it as the key selector for its second
 * order section.
 */
package app.ui.orders;

import app.order.OnlineOrder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ModifierItemMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((OnlineOrder) obj, "it");
        String orderId = ((OnlineOrder) obj).orderId;
        return orderId;
    }
}
