/*
 * Reads the current e-mail and password from the two shared Compose states and hands them to
 * LoginViewModel.login when invoked, returning Unit.
 */
package app.login;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

/**
 * Submit button action: trims the e-mail, keeps the password as is, and calls login.
 */
public final class FormSubmitAction implements Function0 {
    public final LoginViewModel viewModel;
    public final MutableState emailState;
    public final MutableState passwordState;

    public FormSubmitAction(LoginViewModel viewModel, MutableState emailState, MutableState passwordState) {
        this.viewModel = viewModel;
        this.emailState = emailState;
        this.passwordState = passwordState;
    }

    @Override
    public final Object invoke() {
        String email = StringsKt.trim((String) emailState.getValue()).toString();
        String password = (String) passwordState.getValue();
        viewModel.login(email, password);
        return Unit.INSTANCE;
    }
}
