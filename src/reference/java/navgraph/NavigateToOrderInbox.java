/*
 * Navigates the stored controller to OrderInbox with NavRouteLambda(1). That lambda's default
 * branch calls options.a with EmployeePin and ModifierMapper(3).
 */
package navgraph;

import app.fenvelor.online.navigation.Screen;

import s1.F_2;

import t2.D_2;

public final class NavigateToOrderInbox implements G2.a_2 {
    public final F_2 navController;

    public NavigateToOrderInbox(F_2 navController) {
        this.navController = navController;
    }

    @Override
    public final Object c() {
        F_2 controller = navController;
        controller.l(Screen.OrderInbox.INSTANCE, new NavRouteLambda(1));
        return D_2.a;
    }
}
