/*
 * Two behaviours chosen by kind: 0 writes an incoming string into the held MutableState; any other
 * kind takes the NavHost receiver and returns the held N_2 unchanged.
 */
package app.login;

import androidx.compose.runtime.MutableState;

import k.N_2;

import k.o_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FormNavHostLambda implements Function1 {
    public final int kind;
    public final Object state;

    public FormNavHostLambda(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                String text = (String) obj;
                // Null text throws here, so the state only ever receives non-null strings.
                Intrinsics.checkNotNullParameter(text, "it");
                MutableState textState = (MutableState) state;
                textState.setValue(text);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((o_2) obj, "$this$NavHost");
                return (N_2) state;
        }
    }
}
