/*
 * Two behaviours chosen by kind: 0 passes "ready" to the target's one-argument callback; any other
 * kind calls o on target as an F_2.
 */
package app.ui.orders;

import s1.F_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class ReadyAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * target's type must suit kind, or invoke throws ClassCastException.
     */
    public ReadyAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default:
                ((F_2) target).o();
                return Unit.INSTANCE;
            case 0:
                ((Function1) target).invoke("ready");
                return Unit.INSTANCE;
        }
    }
}
