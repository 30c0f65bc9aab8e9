package app.order

/**
 * Active employee session.
 */
data class ActiveSession(
    val profile: EmployeeProfile,
    val startedAt: Long = System.currentTimeMillis(),
)
