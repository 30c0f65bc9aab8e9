/*
 * Mapper with four behaviours chosen by kind: 0 returns a modifier's id, 1 an order's orderId, 2
 * builds a NavHost transition, and any other value sets a to true on a popUpTo receiver.
 */
package app.ui.orders;

import app.order.OnlineOrder;

import app.fenvelor.online.domain.model.OnlineOrderModifier;

import navgraph.DivideBy20;

import k.C_2;

import k.P_2;

import k.o_2;

import l.j_2;

import l.x0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ModifierMapper implements Function1 {
    public final int kind;

    public ModifierMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                OnlineOrderModifier it = (OnlineOrderModifier) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.id;
            case 1:
                // OrdersListContent creates kind 1 as the key selector for its first order
                // section.
                OnlineOrder it2 = (OnlineOrder) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                String orderId = it2.orderId;
                return orderId;
            case 2:
                Intrinsics.checkNotNullParameter((o_2) obj, "$this$NavHost");
                // Two separate specs are built with the same arguments, one for C_2.b and one
                // combined with DivideBy20 through C_2.d, and the results are joined with b.
                P_2 enterTransition = C_2.b(j_2.c(220, 0, null, 6));
                x0_2 tweenSpec = j_2.c(220, 0, null, 6);
                return enterTransition.b(C_2.d(new DivideBy20(), tweenSpec));
            default:
                s1.O_2 it3 = (s1.O_2) obj;
                Intrinsics.checkNotNullParameter(it3, "$this$popUpTo");
                it3.a = true;
                return Unit.INSTANCE;
        }
    }
}
