/*
 * Keyboard-action path for submitting the login form: when invoked with the keyboard action scope,
 * it reads the e-mail and password states and calls LoginViewModel.login with them.
 */
package app.login;

import androidx.compose.foundation.text.KeyboardActionScope;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class KeyboardSubmitLambda implements Function1 {
    public final LoginViewModel viewModel;
    public final MutableState emailState;
    public final MutableState passwordState;

    public KeyboardSubmitLambda(LoginViewModel viewModel, MutableState emailState, MutableState passwordState) {
        this.viewModel = viewModel;
        this.emailState = emailState;
        this.passwordState = passwordState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null scope throws here, before either state is read or login is called.
        Intrinsics.checkNotNullParameter((KeyboardActionScope) obj, "$this$KeyboardActions");
        // The e-mail is trimmed before login but the password is passed as typed, so spaces in
        // the password count.
        String email = StringsKt.trim((String) emailState.getValue()).toString();
        String password = (String) passwordState.getValue();
        // Login is called on every invoke; no emptiness check on either field is made here.
        viewModel.login(email, password);
        return Unit.INSTANCE;
    }
}
