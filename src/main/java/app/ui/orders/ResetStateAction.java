/*
 * Two behaviours chosen by kind: 0 sets the first state to null and the second to an empty string;
 * any other value clears the session, logs out through the auth repository, then runs the callback
 * in second.
 */
package app.ui.orders;

import androidx.compose.runtime.MutableState;

import settings.SettingsViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResetStateAction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // The casts follow kind, so first and second must be two MutableStates for 0, and a
        // SettingsViewModel plus a Function0 otherwise.
        switch (kind) {
            default:
                SettingsViewModel settings = (SettingsViewModel) first;
                settings.sessionManager.session.setValue(null);
                settings.authRepository.logout();
                ((Function0) second).invoke();
                return Unit.INSTANCE;
            case 0:
                ((MutableState) first).setValue(null);
                ((MutableState) second).setValue("");
                return Unit.INSTANCE;
        }
    }
}
