package api

import app.fenvelor.online.core.auth.RefreshRequest
import app.fenvelor.online.core.network.AuthResponse
import app.fenvelor.online.core.network.LoginRequest
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Auth endpoints, relative to `auth/v1/`. */
interface AuthApi {
    /**
     * Password grant: the grant type rides in the query string, while the credentials go as JSON
     * in the body.
     */
    @POST("token?grant_type=password")
    suspend fun login(@Body request: LoginRequest): Response<AuthResponse>

    /** Blocking, so that the interceptor of the data client can renew a token in place. */
    @POST("token?grant_type=refresh_token")
    fun refresh(@Body request: RefreshRequest): Call<AuthResponse>
}
