/*
 * Declares the Retrofit calls for online orders: a GET filtered by status with ordering and column
 * selection, and three POST RPCs with serializable bodies. Accept returns a result body, while
 * reject and status update return Unit.
 */
package app.fenvelor.online.core.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Online orders of the signed-in tenant and their RPCs, relative to `rest/v1/`. */
interface OnlineOrderApi {
    @GET("online_orders")
    suspend fun fetchOrders(
        @Query("status") status: String,
        @Query("order") order: String,
        @Query("select") select: String,
    ): Response<List<OnlineOrderDto>>

    @POST("rpc/accept_online_order")
    suspend fun acceptOrder(@Body body: AcceptOrderRpcDto): Response<AcceptOrderRpcResponseDto>

    @POST("rpc/reject_online_order")
    suspend fun rejectOrder(@Body body: RejectOrderRpcDto): Response<Unit>

    @POST("rpc/update_online_order_status")
    suspend fun updateOrderStatus(@Body body: UpdateOrderStatusRpcDto): Response<Unit>
}
