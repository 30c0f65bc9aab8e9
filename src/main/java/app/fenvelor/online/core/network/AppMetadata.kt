/*
 * Tenant, role and plan metadata; each field becomes null when its JSON key is absent.
 */
package app.fenvelor.online.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppMetadata(
    @SerialName("tenant_id") val tenantId: String? = null,
    val role: String? = null,
    val plan: String? = null,
)
