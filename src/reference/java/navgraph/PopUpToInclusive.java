/*
 * Configures popUpTo options by setting their flag a to true.
 */
package navgraph;

import s1.O_2;

import t2.D_2;

public final class PopUpToInclusive implements G2.l_2 {
    public final int kind;

    public PopUpToInclusive(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 and every other kind set the same flag, so the choice of kind does not change the
        // outcome.
        switch (kind) {
            case 0:
                O_2 options = (O_2) obj;
                H2.m_2.f(options, "$this$popUpTo");
                options.a = true;
                return D_2.a;
            default:
                O_2 otherOptions = (O_2) obj;
                H2.m_2.f(otherOptions, "$this$popUpTo");
                otherOptions.a = true;
                return D_2.a;
        }
    }
}
