/*
 * Text-change callback that stores each new reason string in the given Compose state.
 */
package app.ui.orders;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ReasonTextSetter implements Function1 {
    public final MutableState reasonState;

    public ReasonTextSetter(MutableState reasonState) {
        this.reasonState = reasonState;
    }

    @Override
    public final Object invoke(Object obj) {
        String reason = (String) obj;
        // A null argument throws before the state is touched, so the previous reason stays in
        // place.
        Intrinsics.checkNotNullParameter(reason, "it");
        reasonState.setValue(reason);
        return Unit.INSTANCE;
    }
}
