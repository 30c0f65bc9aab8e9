/*
 * Builds the navigation graph body from a graph builder. It registers four screens in the order
 * Login, EmployeePin, OrderInbox, Settings, and builds each one the same way from the shared
 * controller. For each screen it wraps a content object in Q.a_2 and asks the builder's provider
 * for the t1.e_2 navigator. It derives a route from the screen's class and combines the three into
 * a t1.f_2 destination. It then clears that destination's fields j to n and adds it with
 * builder.d.
 */
package navgraph;

import H2.A_2;

import app.fenvelor.online.navigation.Screen;
import app.fenvelor.online.navigation.AppNavHost.EmployeePinContent;
import app.fenvelor.online.navigation.AppNavHost.LoginContent;
import app.fenvelor.online.navigation.AppNavHost.OrderInboxContent;
import app.fenvelor.online.navigation.AppNavHost.SettingsContent;

import s1.C_2;
import s1.F_2;
import s1.M_2;

import t2.D_2;

// Registers a composable destination for each screen.
public final class AppNavGraph implements G2.l_2 {
    /**
     * Shared by all four content objects created in invoke.
     */
    public final F_2 navController;

    public AppNavGraph(F_2 navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        C_2 builder = (C_2) obj;
        H2.m_2.f(builder, "$this$NavHost");
        F_2 navController = this.navController;
        LoginContent loginContent = new LoginContent(navController);
        // Each screen's Q.a_2 gets its own fixed numeric key plus true; the other screens follow
        // the same pattern with different keys.
        Q.a_2 loginLambda = new Q.a_2(-1168086104, true, loginContent);
        // The provider is read once and reused for all four navigator lookups. The getClass call
        // throws NullPointerException if builder.h is null, before any destination is built.
        M_2 provider = builder.h;
        provider.getClass();
        t1.e_2 loginNavigator = (t1.e_2) provider.b(M_2.a_2.a(t1.e_2.class));
        H2.e_2 loginRoute = A_2.a(Screen.Login.class);
        t1.f_2 loginDestination = new t1.f_2(loginNavigator, loginRoute, loginLambda);
        // Every destination here gets the same five null assignments before builder.d, so a new
        // screen added here would repeat them.
        loginDestination.j = null;
        loginDestination.k = null;
        loginDestination.l = null;
        loginDestination.m = null;
        loginDestination.n = null;
        // Destinations are added in the order they are built, so Login is registered first.
        builder.d(loginDestination);
        EmployeePinContent employeePinContent = new EmployeePinContent(navController);
        Q.a_2 employeePinLambda = new Q.a_2(-1716930977, true, employeePinContent);
        t1.e_2 employeePinNavigator = (t1.e_2) provider.b(M_2.a_2.a(t1.e_2.class));
        H2.e_2 employeePinRoute = A_2.a(Screen.EmployeePin.class);
        t1.f_2 employeePinDestination = new t1.f_2(employeePinNavigator, employeePinRoute, employeePinLambda);
        employeePinDestination.j = null;
        employeePinDestination.k = null;
        employeePinDestination.l = null;
        employeePinDestination.m = null;
        employeePinDestination.n = null;
        builder.d(employeePinDestination);
        OrderInboxContent orderInboxContent = new OrderInboxContent(navController);
        Q.a_2 orderInboxLambda = new Q.a_2(475582816, true, orderInboxContent);
        t1.e_2 orderInboxNavigator = (t1.e_2) provider.b(M_2.a_2.a(t1.e_2.class));
        H2.e_2 orderInboxRoute = A_2.a(Screen.OrderInbox.class);
        t1.f_2 orderInboxDestination = new t1.f_2(orderInboxNavigator, orderInboxRoute, orderInboxLambda);
        orderInboxDestination.j = null;
        orderInboxDestination.k = null;
        orderInboxDestination.l = null;
        orderInboxDestination.m = null;
        orderInboxDestination.n = null;
        builder.d(orderInboxDestination);
        SettingsContent settingsContent = new SettingsContent(navController);
        Q.a_2 settingsLambda = new Q.a_2(-1626870687, true, settingsContent);
        t1.e_2 settingsNavigator = (t1.e_2) provider.b(M_2.a_2.a(t1.e_2.class));
        H2.e_2 settingsRoute = A_2.a(Screen.Settings.class);
        t1.f_2 settingsDestination = new t1.f_2(settingsNavigator, settingsRoute, settingsLambda);
        settingsDestination.j = null;
        settingsDestination.k = null;
        settingsDestination.l = null;
        settingsDestination.m = null;
        settingsDestination.n = null;
        builder.d(settingsDestination);
        return D_2.a;
    }
}
