package storage

import android.content.Context
import android.content.SharedPreferences
import app.order.ActiveSession
import app.order.EmployeeProfile
import kotlinx.coroutines.flow.MutableStateFlow

/** This device's employee session and the PIN lockouts, by employee id. */
class CacheStore(context: Context) {
    /** Lockout deadlines in epoch millis, keyed by employee id. */
    val preferences: SharedPreferences =
        context.getSharedPreferences("employee_lockouts", Context.MODE_PRIVATE)

    /** The employee working now; null when nobody is. */
    @JvmField
    val session = MutableStateFlow<ActiveSession?>(null)

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * the deadline is readable right away even if the write has not finished.
     */
    fun saveBlockedUntil(employeeId: String, blockedUntil: Long) {
        preferences.edit().putLong(employeeId, blockedUntil).apply()
    }

    /**
     * Setting a new ActiveSession always replaces any earlier one and emits it to every collector
     * of session.
     */
    fun startSession(employee: EmployeeProfile) {
        session.value = ActiveSession(employee)
    }
}
