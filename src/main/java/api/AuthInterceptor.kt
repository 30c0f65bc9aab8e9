package api

import okhttp3.Interceptor
import okhttp3.Response
import storage.LocalStore

/** Signs each data request with the stored access token, renewed first when it has expired. */
class AuthInterceptor(private val store: LocalStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // With no valid token the request goes out unsigned rather than failing here.
        val token = store.validAccessToken() ?: return chain.proceed(chain.request())
        // header() replaces any Authorization value already on the request.
        return chain.proceed(
            chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        )
    }
}
