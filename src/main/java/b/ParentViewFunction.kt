/*
 * Returns a view's parent only when that parent is itself a View, using one shared stateless
 * instance.
 */
package b

import android.view.View
import kotlin.jvm.internal.Lambda

class ParentViewFunction(arity: Int) : Lambda<View?>(arity), Function1<View, View?> {
    override fun invoke(view: View): View? {
        val parent = view.parent
        // A detached view, or one whose parent is not a View, gives null.
        return if (parent is View) parent else null
    }

    companion object {
        @JvmField
        val INSTANCE = ParentViewFunction(1)
    }
}
