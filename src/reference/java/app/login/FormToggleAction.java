/*
 * Click action whose owner must match kind: 0 flips a Boolean state, 1 calls a one-argument
 * callback with "preparing", and any other value passes owner as F_2 and Screen.Settings to
 * s1.k_2.n.
 */
package app.login;

import androidx.compose.runtime.MutableState;

import app.fenvelor.online.navigation.Screen;

import s1.F_2;

import s1.k_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class FormToggleAction implements Function0 {
    public final int kind;
    public final Object owner;

    public FormToggleAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                ((Function1) owner).invoke("preparing");
                return Unit.INSTANCE;
            default:
                k_2.n((F_2) owner, Screen.Settings.INSTANCE, null, 6);
                return Unit.INSTANCE;
            case 0:
                MutableState toggleState = (MutableState) owner;
                // True becomes false and false becomes true; a null value throws on unboxing.
                toggleState.setValue(!((Boolean) toggleState.getValue()).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
