/*
 * No-argument callback that navigates the stored controller to the EmployeePin screen. It passes a
 * NavigationAction built with 2 as the options block.
 */
package navgraph;

import app.order.NavigationAction;
import app.fenvelor.online.navigation.Screen;

import s1.F_2;

import t2.D_2;

public final class NavigateToEmployeePin implements G2.a_2 {
    public final F_2 navController;

    public NavigateToEmployeePin(F_2 navController) {
        this.navController = navController;
    }

    @Override
    public final Object c() {
        F_2 controller = navController;
        NavigationAction navigationAction = new NavigationAction(2);
        controller.l(Screen.EmployeePin.INSTANCE, navigationAction);
        return D_2.a;
    }
}
