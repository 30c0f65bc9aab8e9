/*
 * Models each screen of an employee PIN flow as one closed set of states: idle, choosing an
 * employee, entering a PIN with attempt and lockout data, no PIN configured, verified, or an error
 * message.
 */
package app.ui.grid

import app.order.EmployeeProfile

sealed class PinState {
    object Idle : PinState()

    data class SelectEmployee(val employees: List<EmployeeProfile>) : PinState()

    data class EnterPin(
        val employee: EmployeeProfile,
        val enteredDigits: Int = 0,
        val hasError: Boolean = false,
        val attempts: Int = 0,
        val isBlocked: Boolean = false,
        val blockedUntil: Long = 0L,
    ) : PinState()

    data class NoPinConfigured(val employee: EmployeeProfile) : PinState()

    object Verified : PinState()

    data class Error(val message: String) : PinState()
}
