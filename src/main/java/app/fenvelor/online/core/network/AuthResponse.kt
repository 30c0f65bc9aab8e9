/*
 * Maps snake_case token and expiry JSON keys to camelCase properties; no field has a default, so
 * each is required.
 */
package app.fenvelor.online.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("expires_in") val expiresIn: Int,
    val user: UserInfo,
)
