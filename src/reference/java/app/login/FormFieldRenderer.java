/*
 * Recomposition callback for the login screen: given a Composer, it calls LoginScreen again with
 * the stored action and view model.
 */
package app.login;

import app.ui.login.LoginScreenKt;

import I.w_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class FormFieldRenderer implements Function2 {
    public final Function0 action;
    public final LoginViewModel viewModel;
    public final int changedFlags;

    public FormFieldRenderer(Function0 action, LoginViewModel viewModel, int changedFlags) {
        this.action = action;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer) obj1;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before w_2.j, so stored flags 6 go in as 7.
        int changedFlags = w_2.j(this.changedFlags | 1);
        LoginScreenKt.LoginScreen(action, viewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
