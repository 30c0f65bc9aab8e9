package b

import android.content.res.Configuration
import android.content.res.Resources
import kotlin.jvm.internal.Lambda

/**
 * Maps Resources to Boolean; arity 1 matches the single parameter.
 */
class NightModeCheck(arity: Int) : Lambda<Boolean>(arity), Function1<Resources, Boolean> {
    // True when the configuration's night-mode bits say "night".
    override fun invoke(resources: Resources): Boolean  {
        // "No" or undefined gives false.
        return (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * One shared instance, since invoke keeps no state.
     */
    companion object {
        @JvmField
        val INSTANCE = NightModeCheck(1)
    }
}
