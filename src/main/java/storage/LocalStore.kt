package storage

import android.content.Context
import android.content.SharedPreferences
import api.AuthApi
import app.fenvelor.online.core.auth.RefreshRequest

/**
 * The session tokens: access token, its expiry (`token_expiry`, epoch millis) and refresh token.
 */
class LocalStore(private val context: Context, private val authApi: AuthApi) {
    val preferences: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences("online_tokens", Context.MODE_PRIVATE)
    }

    /**
     * expiresIn is in seconds; the 1000L makes the product a Long, so 3600 gives now + 3 600 000
     * ms with no Int overflow.
     */
    fun saveTokens(accessToken: String, expiresIn: Int, refreshToken: String) {
        preferences.value.edit()
            .putString("access_token", accessToken)
            .putLong("token_expiry", System.currentTimeMillis() + expiresIn * 1000L)
            .putString("refresh_token", refreshToken)
            .apply()
    }

    /**
     * The access token; once it has expired it is first renewed with the refresh token. A failed
     * renewal leaves the stored one, which the server then refuses.
     */
    @Synchronized
    fun validAccessToken(): String? {
        val prefs = preferences.value
        val token = prefs.getString("access_token", null) ?: return null
        // A missing expiry reads as 0, so a token stored without one always counts as expired.
        if (prefs.getLong("token_expiry", 0L) > System.currentTimeMillis()) return token
        // Without a refresh token no renewal is tried and the expired token is returned as is.
        val refreshToken = prefs.getString("refresh_token", null) ?: return token
        val renewed = try {
            // execute() blocks the calling thread. A non-2xx answer gives a null body and keeps
            // the old token. @Synchronized makes concurrent callers wait, so only one renewal runs
            // at a time.
            authApi.refresh(RefreshRequest(refreshToken)).execute().body()
        } catch (_: Exception) {
            null
        } ?: return token
        saveTokens(renewed.accessToken, renewed.expiresIn, renewed.refreshToken)
        return renewed.accessToken
    }
}
