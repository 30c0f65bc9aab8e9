package app.login;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

/**
 * Submit button action: trims the name, keeps the PIN as is, and calls login.
 */
public final class FormSubmitAction implements Function0 {
    public final LoginViewModel validator;
    public final MutableState nameState;
    public final MutableState codeState;

    public FormSubmitAction(LoginViewModel validator, MutableState nameState, MutableState codeState) {
        this.validator = validator;
        this.nameState = nameState;
        this.codeState = codeState;
    }

    @Override
    public final Object invoke() {
        String cleanName = StringsKt.trim((String) nameState.getValue()).toString();
        String pin = (String) codeState.getValue();
        validator.login(cleanName, pin);
        return Unit.INSTANCE;
    }
}
