package app.ui.orders;

import androidx.compose.runtime.MutableState;

import app.order.OrderStatus;

import java.util.Set;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Writes the typed rejection reason into reasonState.
 */
public final class ReasonTextSetter implements Function1 {
    public final MutableState reasonState;

    public ReasonTextSetter(MutableState reasonState) {
        this.reasonState = reasonState;
    }

    @Override
    public final Object invoke(Object obj) {
        String reason = (String) obj;
        Intrinsics.checkNotNullParameter(reason, "it");
        Set<OrderStatus> set = OrderInboxScreenKt.ACTIVE_STATUSES;
        reasonState.setValue(reason);
        return Unit.INSTANCE;
    }
}
