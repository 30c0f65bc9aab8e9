/*
 * Serializable holder for the email and password fields of a login request.
 */
package app.fenvelor.online.core.network

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val email: String,
    val password: String,
)
