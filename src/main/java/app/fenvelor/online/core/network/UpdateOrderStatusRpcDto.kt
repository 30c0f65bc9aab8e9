package app.fenvelor.online.core.network

import kotlinx.serialization.Serializable

/** Request body for the order status RPC. */
@Serializable
data class UpdateOrderStatusRpcDto(
    val p_order_id: String,
    val p_status: String,
)
