/*
 * Builds the serializer for the Screen base type from two parallel arrays. One holds four subclass
 * tokens and the other four o0_2 serializers, each naming a screen singleton.
 */
package navgraph;

import H2.A_2;

import app.fenvelor.online.navigation.Screen;

import f3.o0_2;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

public final class ScreenSerializerProvider implements G2.a_2 {
    @Override
    public final Object c() {
        // Both arrays list EmployeePin, Login, OrderInbox, Settings in that order, so index 2
        // pairs OrderInbox's class with its serializer. A new screen needs an entry at the same
        // position in each array.
        return new b3.j_2<>(A_2.a(Screen.class), new N2.b_2[]{A_2.a(Screen.EmployeePin.class), A_2.a(Screen.Login.class), A_2.a(Screen.OrderInbox.class), A_2.a(Screen.Settings.class)}, new KSerializer[]{new o0_2<>("app.fenvelor.online.navigation.Screen.EmployeePin", Screen.EmployeePin.INSTANCE, new Annotation[0]), new o0_2<>("app.fenvelor.online.navigation.Screen.Login", Screen.Login.INSTANCE, new Annotation[0]), new o0_2<>("app.fenvelor.online.navigation.Screen.OrderInbox", Screen.OrderInbox.INSTANCE, new Annotation[0]), new o0_2<>("app.fenvelor.online.navigation.Screen.Settings", Screen.Settings.INSTANCE, new Annotation[0])}, new Annotation[0]);
    }
}
