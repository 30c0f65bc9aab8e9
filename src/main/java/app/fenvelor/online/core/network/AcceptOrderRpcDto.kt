package app.fenvelor.online.core.network

import kotlinx.serialization.Serializable

/** Request body for the accept-order RPC. */
@Serializable
data class AcceptOrderRpcDto(
    val p_order_id: String,
)
