/*
 * Holds two integers and a predicate over Resources as public fields.
 */
package b

import android.content.res.Resources

class B_2(
     @JvmField val a: Int
    , @JvmField val b: Int
    , @JvmField val c: Function1<Resources, Boolean>
) {
    class a_2
}
