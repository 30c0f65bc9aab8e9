package app.fenvelor.online.core.network

import kotlinx.serialization.Serializable

/** Response from the accept-order RPC. */
@Serializable
data class AcceptOrderRpcResponseDto(
    val sale_id: String,
    val folio: Int,
)
