/*
 * Serializable user record where only id is required; email and app_metadata decode as null when
 * absent.
 */
package app.fenvelor.online.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserInfo(
    val id: String,
    val email: String? = null,
    @SerialName("app_metadata") val metadata: AppMetadata? = null,
)
