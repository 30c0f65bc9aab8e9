/*
 * Comparator that orders W_2 items ascending by their b field, using Kotlin's three-way compare.
 */
package I;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class q_2 implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        W_2 item1 = (W_2) obj1;
        W_2 item2 = (W_2) obj2;
        return Intrinsics.compare(item1.b, item2.b);
    }
}
