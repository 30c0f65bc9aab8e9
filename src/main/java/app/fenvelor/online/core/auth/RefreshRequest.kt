package app.fenvelor.online.core.auth

import kotlinx.serialization.Serializable

/** Cuerpo con el refresh token para renovar la sesión. */
@Serializable
data class RefreshRequest(val refresh_token: String)
