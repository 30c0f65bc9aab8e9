/*
 * Employee JSON record; full_name maps to fullName, and only pin may be absent or null.
 */
package app.fenvelor.online.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmployeeDto(
    val id: String,
    @SerialName("full_name") val fullName: String,
    val role: String,
    val pin: String? = null,
)
