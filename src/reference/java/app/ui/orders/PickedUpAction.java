/*
 * Two behaviours chosen by kind: 0 calls the target callback with "picked_up"; any other kind
 * calls F_2.l on target with Screen.Login and GridMappingLambda kind 2 as the options lambda.
 */
package app.ui.orders;

import app.ui.grid.GridMappingLambda;

import app.fenvelor.online.navigation.Screen;

import s1.F_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class PickedUpAction implements Function0 {
    public final int kind;
    public final Object target;

    public PickedUpAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default:
                Screen.Login login = Screen.Login.INSTANCE;
                // Kind 2 falls into GridMappingLambda's default branch, which sets d, e and f on
                // the I_2 receiver.
                GridMappingLambda navOptions = new GridMappingLambda(2);
                ((F_2) target).l(login, navOptions);
                return Unit.INSTANCE;
            case 0:
                ((Function1) target).invoke("picked_up");
                return Unit.INSTANCE;
        }
    }
}
