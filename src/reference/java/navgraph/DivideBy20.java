/*
 * Integer division by 20 that truncates toward zero: 45 gives 2 and 19 gives 0.
 */
package navgraph;

public final class DivideBy20 implements G2.l_2 {
    @Override
    public final Object invoke(Object obj) {
        return Integer.valueOf(((Integer) obj).intValue() / 20);
    }
}
