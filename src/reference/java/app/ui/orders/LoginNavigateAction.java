/*
 * Two behaviours chosen by kind: 0 hands a RefreshOrdersContinuation for the view model to
 * R2.e_2.a together with J_2.a of that view model; any other value calls F_2.l on target with
 * Screen.EmployeePin and NavigationAction(3).
 */
package app.ui.orders;

import app.order.NavigationAction;

import app.fenvelor.online.navigation.Screen;

import s1.F_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class LoginNavigateAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * target must be an OrderInboxViewModel for kind 0 and an F_2 otherwise, or the cast throws.
     */
    public LoginNavigateAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default:
                Screen.EmployeePin pinScreenRoute = Screen.EmployeePin.INSTANCE;
                NavigationAction navOptions = new NavigationAction(3);
                ((F_2) target).l(pinScreenRoute, navOptions);
                return Unit.INSTANCE;
            case 0:
                OrderInboxViewModel viewModel = (OrderInboxViewModel) target;
                viewModel.getClass();
                R2.e_2.a(androidx.lifecycle.J_2.a(viewModel), null, null, new RefreshOrdersContinuation(viewModel, null), 3);
                return Unit.INSTANCE;
        }
    }
}
