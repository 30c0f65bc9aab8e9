/*
 * Mapper with three behaviours chosen by kind: 1 divides an Integer by 20, 0 returns an
 * EmployeeProfile's employeeId, and any other kind configures an I_2 navigation receiver.
 */
package app.ui.grid;

import s1.I_2;

import s1.O_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.order.EmployeeProfile;

public final class GridMappingLambda implements Function1 {
    public final int kind;

    public GridMappingLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 1:
                // Integer division truncates toward zero: 45 gives 2, 19 gives 0, -45 gives -2.
                return ((Integer) obj).intValue() / 20;
            default:
                I_2 it = (I_2) obj;
                Intrinsics.checkNotNullParameter(it, "$this$navigate");
                // Resets d and e, then copies a and b from a fresh O_2 whose a is set true, so e
                // ends true; PickedUpAction uses kind 2 here.
                it.d = 0;
                it.e = false;
                O_2 optionsBuilder = new O_2();
                optionsBuilder.a = true;
                Unit result = Unit.INSTANCE;
                it.e = optionsBuilder.a;
                it.f = optionsBuilder.b;
                Unit navigate = Unit.INSTANCE;
                return navigate;
            case 0:
                EmployeeProfile profile = (EmployeeProfile) obj;
                Intrinsics.checkNotNullParameter(profile, "it");
                String employeeId = profile.employeeId;
                return employeeId;
        }
    }
}
