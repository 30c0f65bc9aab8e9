/*
 * Each call returns a new o0_2 for the EmployeePin singleton, with no annotations. Its name string
 * is the same one ScreenSerializerProvider uses.
 */
package navgraph;

import app.fenvelor.online.navigation.Screen;

import f3.o0_2;

import java.lang.annotation.Annotation;

public final class EmployeePinSerializer implements G2.a_2 {
    @Override
    public final Object c() {
        return new o0_2<>("app.fenvelor.online.navigation.Screen.EmployeePin", Screen.EmployeePin.INSTANCE, new Annotation[0]);
    }
}
