/*
 * Recompose callback for the navigation host. Each call passes the stored controller and route
 * builder, the supplied composer and recomputed flags to AppNavHost.render.
 */
package navgraph;

import G2.p;

import I.j_2;
import I.w_2;

import app.fenvelor.online.navigation.AppNavHost;

import routing.RouteBuilder;

import s1.F_2;

import t2.D_2;

public final class NavGraphContent implements p {
    public final int changed;
    public final RouteBuilder routeBuilder;
    public final F_2 navController;

    public NavGraphContent(F_2 navController, RouteBuilder routeBuilder, int changed) {
        this.navController = navController;
        this.routeBuilder = routeBuilder;
        this.changed = changed;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on before w_2.j, so a stored changed of 0 is passed in as 1 and 8 as 9.
        int flags = w_2.j(changed | 1);
        AppNavHost.render(navController, routeBuilder, composer, flags);
        return D_2.a;
    }
}
