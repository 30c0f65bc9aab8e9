/*
 * Loads the current tenant's employees and maps them to profiles, and checks an entered PIN
 * against an employee's bcrypt hash. getEmployees needs a tenantId from the auth repository, so it
 * fails until a session is loaded. Every error, including a missing tenant, comes back as a failed
 * Result instead of being thrown.
 */
package app.repository

import api.DataApi as EmployeeApi
import auth.AuthRepository
import app.order.EmployeeProfile
import at.favre.lib.crypto.bcrypt.BCrypt

class EmployeeRepositoryImpl(
    private val api: EmployeeApi,
    private val authRepository: AuthRepository,
) : EmployeeRepository {

    override fun verifyPin(employee: EmployeeProfile, pin: String): Boolean {
        // An employee without a hash never verifies; a malformed hash makes the verifier throw,
        // which is also treated as a mismatch.
        val hash = employee.pinHash ?: return false
        return try {
            BCrypt.verifyer().verify(pin.toCharArray(), hash).verified
        } catch (_: Exception) {
            false
        }
    }

    override suspend fun getEmployees(): Result<List<EmployeeProfile>> {
        return try {
            // Thrown inside the outer try, so the caller sees it as Result.failure.
            val tenantId = authRepository.tenantId ?: throw IllegalStateException("No tenant_id available")
            val operation = "get employees"
            // Only failures of the request itself are reported to Sentry.
            val response = try {
                // The tenant filter is the id prefixed with "eq.", e.g. tenant "t1" gives "eq.t1";
                // results come sorted by full name.
                api.fetchEmployees(
                    tenantFilter = "eq.$tenantId",
                    select = "id,full_name,role,pin",
                    orderBy = "full_name.asc",
                )
            } catch (e: Exception) {
                io.sentry.Sentry.captureException(e) { scope -> scope.setTag("operation", operation) }
                // Rethrown after reporting so the outer catch still turns it into a failed Result.
                throw e
            }
            if (response.isSuccessful && response.body() != null) {
                Result.success(
                    response.body()!!.map { dto ->
                        EmployeeProfile(
                            employeeId = dto.id,
                            name = dto.fullName,
                            role = dto.role,
                            hasPinEnabled = !dto.pin.isNullOrEmpty(),
                            pinHash = dto.pin,
                        )
                    }
                )
            } else {
                // HTTP errors and empty bodies only leave a breadcrumb, which attaches to later
                // Sentry events; the exception thrown next is not captured.
                val msg = "get employees failed: HTTP ${response.code()}"
                io.sentry.Sentry.addBreadcrumb(
                    io.sentry.Breadcrumb().apply {
                        category = "http"
                        message = msg
                        level = io.sentry.SentryLevel.ERROR
                        setData("operation", "get employees")
                        setData("status_code", response.code().toString())
                    }
                )
                throw Exception(msg)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
