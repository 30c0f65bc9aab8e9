/*
 * Change callback that writes each new string into one Compose state, replacing its previous
 * value.
 */
package app.login;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TextValueSetter implements Function1 {
    public final MutableState textState;

    public TextValueSetter(MutableState textState) {
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        // A null string throws here, so the state keeps its last value.
        Intrinsics.checkNotNullParameter(text, "it");
        textState.setValue(text);
        return Unit.INSTANCE;
    }
}
