package app.fenvelor.online.core.network

import kotlinx.serialization.Serializable

/**
 * Only pin may be absent from the payload; it then decodes as null.
 */
@Serializable
data class EmployeeDto(
    val id: String,
    val full_name: String,
    val role: String,
    val pin: String? = null,
)
