/*
 * Contract for the tenant's online orders: a StateFlow of current orders, polling started in a
 * caller's scope and stopped explicitly, and actions that return Result.
 */
package app.order

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface OnlineOrderRepository {
    val orders: StateFlow<List<OnlineOrder>>

    fun startPolling(scope: CoroutineScope)

    fun stopPolling()

    suspend fun refreshOrders()

    suspend fun acceptOrder(orderId: String): Result<AcceptOrderResult>

    suspend fun rejectOrder(orderId: String, reason: String): Result<Unit>

    suspend fun updateOrderStatus(orderId: String, status: String): Result<Unit>
}
