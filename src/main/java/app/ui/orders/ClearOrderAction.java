/*
 * Two behaviours chosen by kind: 0 sets the first state to null and the second to an empty string,
 * while any other value clears the session and then runs the callback held in second.
 */
package app.ui.orders;

import androidx.compose.runtime.MutableState;

import settings.SettingsViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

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
        switch (kind) {
            default:
                SettingsViewModel settings = (SettingsViewModel) first;
                // The session is cleared before the callback runs, so the callback already finds
                // no session.
                settings.sessionManager.session.setValue(null);
                ((Function0) second).invoke();
                return Unit.INSTANCE;
            case 0:
                ((MutableState) first).setValue(null);
                ((MutableState) second).setValue("");
                return Unit.INSTANCE;
        }
    }
}
