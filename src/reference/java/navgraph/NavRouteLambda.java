/*
 * One function type that serves two roles, chosen by kind. Kind 0 builds a NavHost transition, and
 * any other kind configures navigate options; NavigateToOrderInbox uses kind 1.
 */
package navgraph;

import app.ui.orders.ModifierMapper;
import app.fenvelor.online.navigation.Screen;

import k.C_2;
import k.N_2;
import k.o_2;

import l.x0_2;

import s1.I_2;

import t2.D_2;

public final class NavRouteLambda implements G2.l_2 {
    public final int kind;

    public NavRouteLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // Transition combined from two 220 ms tweens.
                o_2 scope = (o_2) obj;
                H2.m_2.f(scope, "$this$NavHost");
                N_2 enter = C_2.a(l.j_2.c(220, 0, null, 6));
                x0_2 spec = l.j_2.c(220, 0, null, 6);
                // The second part maps a value through NegativeDivideBy20, so an input of 400
                // yields -20.
                return enter.b(C_2.c(new NegativeDivideBy20(), spec));
            default:
                I_2 options = (I_2) obj;
                H2.m_2.f(options, "$this$navigate");
                // Passes EmployeePin and a ModifierMapper built with 3 to options.a, then returns.
                options.a(Screen.EmployeePin.INSTANCE, new ModifierMapper(3));
                return D_2.a;
        }
    }
}
