package app.order

/**
 * Employee profile with an optional PIN hash.
 */
data class EmployeeProfile(
    val employeeId: String,
    val name: String,
    val role: String,
    val hasPinEnabled: Boolean,
    val pinHash: String?,
)
