package app.order

import app.fenvelor.online.domain.model.OnlineOrderItem

/**
 * Online order with its items, amounts and status timestamps.
 */
data class OnlineOrder(
    val orderId: String,
    val status: OrderStatus,
    val paymentStatus: String,
    val customerName: String,
    val customerPhone: String,
    val items: List<OnlineOrderItem>,
    val subtotal: Double,
    val tax: Double,
    val total: Double,
    val tipAmount: Double,
    val estimatedReadyAt: String?,
    val rejectionReason: String?,
    val pickupNotes: String?,
    val createdAt: String?,
    val acceptedAt: String?,
    val preparingAt: String?,
    val readyAt: String?,
    val pickedUpAt: String?,
)
