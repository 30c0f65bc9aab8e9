/*
 * Runs one of two actions picked by an integer kind; the target's expected type depends on that
 * kind.
 */
package app.ui.grid

import androidx.activity.OnBackPressedDispatcher

/**
 * Kind 0 needs an EmployeePinViewModel target and any other kind an OnBackPressedDispatcher; a
 * mismatch throws ClassCastException.
 */
internal class PinActionFunction(internal val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = target as EmployeePinViewModel
                // Clears pinInput first, because loadEmployees resets the state but leaves
                // pinInput untouched.
                viewModel.pinInput = ""
                viewModel.loadEmployees()
            }
            else -> {
                val onBackPressedDispatcher = target as OnBackPressedDispatcher
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
