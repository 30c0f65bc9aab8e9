/*
 * Lists the tenant's employees and checks a PIN against one synchronously.
 */
package app.repository

import app.order.EmployeeProfile

interface EmployeeRepository {
    fun verifyPin(employee: EmployeeProfile, pin: String): Boolean

    suspend fun getEmployees(): Result<List<EmployeeProfile>>
}
