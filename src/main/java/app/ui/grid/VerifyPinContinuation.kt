/*
 * Checks the PIN held in the view model against the repository for one employee and writes the
 * outcome into the view model's shared state. A match cancels any lockout countdown, starts a
 * session and moves to Verified. A miss clears the input and counts an attempt. The third miss
 * stores a block end time and marks EnterPin blocked. It also launches a countdown in
 * viewModelScope that resets to a fresh EnterPin after 30 seconds. A miss while the state is not
 * EnterPin only clears the input.
 */
package app.ui.grid

import androidx.lifecycle.viewModelScope
import app.order.EmployeeProfile
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class VerifyPinContinuation(
    private val viewModel: EmployeePinViewModel,
    private val employee: EmployeeProfile,
) {
    suspend fun invoke(): Unit = kotlin.run {
            val pin = viewModel.pinInput
            val valid = viewModel.employeeRepository.verifyPin(employee, pin)
            if (valid) {
                viewModel.lockoutJob?.cancel()
                viewModel.sessionManager.startSession(employee)
                viewModel.state.value = PinState.Verified
            } else {
                viewModel.pinInput = ""
                val currentState = viewModel.state.value as? PinState.EnterPin ?: return@run
                val newAttempts = currentState.attempts + 1
                // Attempts build on the stored count: after two earlier misses, this one gives
                // newAttempts 3 and triggers the lockout.
                if (newAttempts >= 3) {
                    // Start lockout
                    val blockedUntil = System.currentTimeMillis() + 30000L
                    viewModel.sessionManager.saveBlockedUntil(employee.employeeId, blockedUntil)
                    viewModel.state.value = currentState.copy(
                        enteredDigits = 0,
                        hasError = true,
                        attempts = newAttempts,
                        isBlocked = true,
                        blockedUntil = blockedUntil,
                    )
                    // Cancelling first keeps a single countdown writing to the state.
                    viewModel.lockoutJob?.cancel()
                    viewModel.lockoutJob = viewModel.viewModelScope.launch {
                        var remaining = 30000L
                        while (remaining > 0) {
                            delay(1000)
                            remaining -= 1000
                            // The countdown stops early, leaving the screen as it is, if the state
                            // has left EnterPin or is no longer blocked.
                            val s = viewModel.state.value as? PinState.EnterPin ?: return@launch
                            if (!s.isBlocked) return@launch
                            // From here blockedUntil holds the remaining milliseconds rather than
                            // the absolute time set above, e.g. 29000 after the first tick.
                            viewModel.state.value = s.copy(blockedUntil = remaining)
                        }
                        viewModel.state.value = PinState.EnterPin(
                            employee = employee,
                            enteredDigits = 0,
                            hasError = false,
                            attempts = 0,
                            isBlocked = false,
                            blockedUntil = 0L,
                        )
                        viewModel.pinInput = ""
                    }
                } else {
                    viewModel.state.value = currentState.copy(
                        enteredDigits = 0,
                        hasError = true,
                        attempts = newAttempts,
                    )
                }
            }
    }
}
