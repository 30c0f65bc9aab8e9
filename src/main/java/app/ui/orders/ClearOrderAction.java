package app.ui.orders;

import androidx.compose.runtime.MutableState;

import app.order.OrderStatus;

import settings.SettingsViewModel;

import java.util.Set;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Like ResetStateAction, except that the default branch clears the session without calling logout.
 */
public final class ClearOrderAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ClearOrderAction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Object obj = second;
        Object obj2 = first;
        switch (kind) {
            default:
                SettingsViewModel settings = (SettingsViewModel) obj2;
                settings.sessionManager.session.setValue(null);
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 0:
                Set<OrderStatus> set = OrderInboxScreenKt.ACTIVE_STATUSES;
                ((MutableState) obj2).setValue(null);
                ((MutableState) obj).setValue("");
                return Unit.INSTANCE;
        }
    }
}
