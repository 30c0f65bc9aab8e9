/*
 * Reads the object tagged predictive_back_callback on a view, returning it only when it is a z_2.
 */
package b

import android.view.View
import kotlin.jvm.internal.Lambda

class D_2(arity: Int) : Lambda<z_2?>(arity), Function1<View, z_2?> {
    override fun invoke(view: View): z_2?  {
        val tag = view.getTag(R.id.predictive_back_callback)
        // A missing tag or a different type gives null.
        return if (tag is z_2) tag else null
    }

    companion object {
        @JvmField
        val g = D_2(1)
    }
}
