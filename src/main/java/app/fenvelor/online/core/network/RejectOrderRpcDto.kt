/*
 * Serializable arguments keyed p_order_id and p_reason, where the reason falls back to a fixed
 * default.
 */
package app.fenvelor.online.core.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class RejectOrderRpcDto(
    @SerialName("p_order_id") val orderId: String,
    @SerialName("p_reason") val reason: String = "No disponible",
)
