package app.fenvelor.online.core.network

import kotlinx.serialization.Serializable

/**
 * Every field is required; a response missing one fails decoding.
 */
@Serializable
data class AuthResponse(
    val access_token: String,
    val refresh_token: String,
    val expires_in: Int,
    val user: UserInfo,
)
