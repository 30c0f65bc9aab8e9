package interceptors

import okhttp3.Interceptor
import okhttp3.Response

/** Headers of every request of the auth client. */
class HeaderInterceptor : Interceptor {
    /**
     * header() replaces any earlier value of the same name on the request.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("Content-Type", "application/json")
            .build()
    )
}
