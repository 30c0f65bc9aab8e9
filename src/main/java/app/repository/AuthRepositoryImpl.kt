/*
 * Signs users in through the auth API, saving tokens through the token manager and tenant, role
 * and plan in the user DataStore. Tenant and plan are also cached in volatile fields so the
 * getters never suspend. Construction blocks once to seed that cache from DataStore. Login writes
 * DataStore first and then the cache. Logout clears the token preferences and the cache at once
 * but clears DataStore asynchronously. isLoggedIn reads only the token preferences, not the cache.
 */
package app.repository

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import api.AuthApi
import auth.AuthRepository
import kotlinx.coroutines.SupervisorJob
import storage.LocalStore as TokenManager
import app.fenvelor.online.core.network.LoginRequest
import app.fenvelor.online.core.network.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class AuthRepositoryImpl(
    private val context: Context,
    private val authApi: AuthApi,
    private val tokenManager: TokenManager,
) : AuthRepository {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope; the scope is used only for
     * logout's DataStore clear, which is never awaited.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Volatile because login may write these fields on an IO thread while the getters read them
     * from any thread.
     */
    @Volatile
    private var _tenantId: String? = null
    @Volatile
    private var _plan: String? = null

    init {
        // Loads the stored session values synchronously so they are available right after construction.
        runBlocking(Dispatchers.IO) {
            val prefs = context.userDataStore.data.first()
            // Login stores "" when metadata is missing, so mapping empty to null makes a stored ""
            // and an absent key both read as no tenant.
            _tenantId = prefs[TENANT_ID_KEY]?.ifEmpty { null }
            _plan = prefs[PLAN_KEY]?.ifEmpty { null }
        }
    }

    override suspend fun login(email: String, password: String): Result<UserInfo> {
        return try {
            val response = authApi.login(LoginRequest(email, password))
            if (response.isSuccessful && response.body() != null) {
                val auth = response.body()!!
                tokenManager.saveTokens(auth.accessToken, auth.expiresIn, auth.refreshToken)
                context.userDataStore.edit { prefs ->
                    prefs[TENANT_ID_KEY] = auth.user.metadata?.tenantId ?: ""
                    prefs[USER_ROLE_KEY] = auth.user.metadata?.role ?: ""
                    prefs[PLAN_KEY] = auth.user.metadata?.plan ?: ""
                }
                _tenantId = (auth.user.metadata?.tenantId ?: "").ifEmpty { null }
                _plan = (auth.user.metadata?.plan ?: "").ifEmpty { null }
                Result.success(auth.user)
            } else {
                // Reading the error body can itself throw, so that is swallowed to keep the status
                // code in the message, for example "Login failed: 401 " when there is no body.
                val body = try { response.errorBody()?.string() } catch (_: Exception) { null }
                Result.failure(Exception("Login failed: ${response.code()} ${body ?: ""}"))
            }
        } catch (e: Exception) {
            // Network and parsing exceptions come back as a failed Result rather than propagating
            // to the caller.
            Result.failure(e)
        }
    }

    override fun logout() {
        // Token preferences are cleared synchronously here, so isLoggedIn returns false right
        // after logout even before the DataStore clear below finishes.
        tokenManager.preferences.value.edit().clear().apply()
        _tenantId = null
        _plan = null
        scope.launch {
            context.userDataStore.edit { it.clear() }
        }
    }

    override val tenantId: String? get() = _tenantId
    override val plan: String? get() = _plan
    override fun isLoggedIn(): Boolean {
        val prefs = tokenManager.preferences.value
        // Both conditions must hold: a missing expiry defaults to 0, so a stored token without one
        // is treated as expired; the expiry is compared with epoch milliseconds.
        return !prefs.getString("access_token", null).isNullOrEmpty() &&
                prefs.getLong("token_expiry", 0L) > System.currentTimeMillis()
    }

    companion object {
        private val TENANT_ID_KEY = stringPreferencesKey("tenant_id")
        private val USER_ROLE_KEY = stringPreferencesKey("user_role")
        private val PLAN_KEY = stringPreferencesKey("plan")
    }
}
