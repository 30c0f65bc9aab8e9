package app.login;

import androidx.compose.foundation.text.KeyboardActionScope;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * IME action handler; does the same as FormSubmitAction.
 */
public final class KeyboardSubmitLambda implements Function1 {
    public final LoginViewModel validator;
    public final MutableState nameState;
    public final MutableState codeState;

    public KeyboardSubmitLambda(LoginViewModel validator, MutableState nameState, MutableState codeState) {
        this.validator = validator;
        this.nameState = nameState;
        this.codeState = codeState;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((KeyboardActionScope) obj, "$this$KeyboardActions");
        // The name is trimmed before login but the PIN is passed as typed, so spaces in the PIN
        // count.
        String cleanName = StringsKt.trim((String) nameState.getValue()).toString();
        String pin = (String) codeState.getValue();
        validator.login(cleanName, pin);
        return Unit.INSTANCE;
    }
}
