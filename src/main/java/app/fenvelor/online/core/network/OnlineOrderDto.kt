package app.fenvelor.online.core.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonArray

/**
 * Raw order row as it lives on the wire.
 */
@Serializable
data class OnlineOrderDto(
    val id: String,
    val status: String,
    @SerialName("payment_status") val paymentStatus: String,
    @SerialName("customer_name") val customerName: String,
    @SerialName("customer_phone") val customerPhone: String,
    val items: JsonArray,
    val subtotal: Double,
    val iva: Double? = null,
    val total: Double,
    @SerialName("tip_amount") val tipAmount: Double? = null,
    @SerialName("estimated_ready_at") val estimatedReadyAt: String? = null,
    @SerialName("rejection_reason") val rejectionReason: String? = null,
    @SerialName("pickup_notes") val pickupNotes: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("accepted_at") val acceptedAt: String? = null,
    @SerialName("preparing_at") val preparingAt: String? = null,
    @SerialName("ready_at") val readyAt: String? = null,
    @SerialName("picked_up_at") val pickedUpAt: String? = null,
)
