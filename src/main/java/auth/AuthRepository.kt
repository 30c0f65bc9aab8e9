package auth

import app.fenvelor.online.core.network.UserInfo

/** The signed-in shop account of this device. */
interface AuthRepository {
    /**
     * Failures come back in the Result; LoginViewModel shows their message.
     */
    suspend fun login(email: String, password: String): Result<UserInfo>

    fun logout()

    val tenantId: String?

    val plan: String?

    fun isLoggedIn(): Boolean
}
