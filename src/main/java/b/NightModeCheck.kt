package b

import android.content.res.Resources
import kotlin.jvm.internal.Lambda

class A_2(arity: Int) : Lambda<Boolean>(arity), Function1<Resources, Boolean> {
    // True when the configuration's night-mode bits say "night".
    override fun invoke(resources: Resources): Boolean  {
        // 48 is UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES; "no" or undefined gives false.
        return (resources.configuration.uiMode and 48) == 32
    }

    /**
     * One shared instance, since invoke keeps no state.
     */
    companion object {
        @JvmField
        val g = A_2(1)
    }
}
