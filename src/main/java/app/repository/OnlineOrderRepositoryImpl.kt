package app.repository

import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.notification.OrderNotifier
import app.order.AcceptOrderResult
import app.order.OnlineOrder
import app.order.OnlineOrderRepository
import app.order.OrderStatus
import app.fenvelor.online.core.network.AcceptOrderRpcDto
import app.fenvelor.online.core.network.OnlineOrderApi
import app.fenvelor.online.core.network.OnlineOrderDto
import app.fenvelor.online.core.network.RejectOrderRpcDto
import app.fenvelor.online.core.network.UpdateOrderStatusRpcDto
import app.fenvelor.online.domain.model.OnlineOrderItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Repositorio de pedidos online del lado del comercio. Consulta los pedidos cada 8s mientras el
 * polling está activo y suena una alerta cuando aparece un pedido `PAID` nuevo.
 */
class OnlineOrderRepositoryImpl(
    private val api: OnlineOrderApi,
    private val json: Json,
    private val notifier: OrderNotifier
) : OnlineOrderRepository {

    /**
     * Holds the list from the last successful fetch; each successful refreshOrders replaces it as
     * a whole, and a failed fetch leaves it unchanged.
     */
    private val ordersState = MutableStateFlow<List<OnlineOrder>>(emptyList())
    /**
     * Number of PAID orders found in the latest polling pass; stopPolling sets it back to 0.
     */
    private val pendingCountState = MutableStateFlow(0)

    /**
     * Observers get a read-only view, so ordersState can only change through this class.
     */
    override val orders: StateFlow<List<OnlineOrder>>
        get() = ordersState.asStateFlow()

    /**
     * The job of the running polling loop; startPolling checks it to avoid a second loop, and
     * stopPolling cancels and clears it.
     */
    private var pollingJob: Job? = null
    /**
     * Null means no pass has finished since polling started or stopped. The alert check uses this
     * to skip the first pass.
     */
    private var knownOrderIds: Set<String>? = null

    override fun startPolling(scope: CoroutineScope) {
        // A second call while the loop is active does nothing, so one loop owns the 8-second
        // cadence and knownOrderIds.
        if (pollingJob?.isActive == true) return
        pollingJob = scope.launch {
            while (true) {
                refreshOrders()
                // If refreshOrders failed, this still reads the previous list, so the pass
                // compares against stale data instead of skipping.
                val paid = ordersState.value
                    .filter { it.status == OrderStatus.PAID }
                    .map { it.orderId }
                    .toSet()
                pendingCountState.value = paid.size

                // Set difference: with paid {a,b,c} and known {a,b}, newOnes is {c}. On the first
                // pass known is null, so every paid id looks new, but the null check below
                // suppresses the alert.
                val newOnes = paid - knownOrderIds.orEmpty()
                // Sin alerta en la primera consulta: solo cuando ya se conocían pedidos.
                if (newOnes.isNotEmpty() && knownOrderIds != null) {
                    try {
                        // The alarm stream is used at volume 100.
                        val tone = ToneGenerator(
                            AudioManager.STREAM_ALARM,
                            100
                        )
                        // The follow-up beeps are posted to the main looper, so they run there,
                        // not on the coroutine's thread.
                        val handler = Handler(Looper.getMainLooper())
                        // Three 300 ms beeps start at 0, 400 and 800 ms. The last one ends near
                        // 1100 ms, before the release at 1500 ms.
                        tone.startTone(ToneGenerator.TONE_PROP_BEEP, 300)
                        handler.postDelayed({ tone.startTone(ToneGenerator.TONE_PROP_BEEP, 300) }, 400)
                        handler.postDelayed({ tone.startTone(ToneGenerator.TONE_PROP_BEEP, 300) }, 800)
                        // Liberar el ToneGenerator una vez termina para no quedarnos sin streams.
                        handler.postDelayed({ tone.release() }, 1500)
                    } catch (e: Exception) {
                    }
                }
                // Only ids that are PAID in this pass are kept. An order that leaves PAID and
                // later returns counts as new again.
                knownOrderIds = paid
                // Cancelling from stopPolling takes effect at this suspension point or inside the
                // network call.
                delay(8_000)
            }
        }
    }

    /**
     * Resetting knownOrderIds means the next startPolling treats its first pass as silent again.
     */
    override fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
        knownOrderIds = null
        pendingCountState.value = 0
    }

    /**
     * Errors are logged and not rethrown, so callers cannot tell a failed refresh from an
     * unchanged list.
     */
    override suspend fun refreshOrders() {
        try {
            // Solo órdenes pagadas o en curso (aceptadas/preparando/listas), más recientes primero.
            val response = api.fetchOrders(
                "in.(paid,accepted,preparing,ready)",
                "created_at.desc",
                "id,status,payment_status,customer_name,customer_phone,items,subtotal,iva,total,tip_amount,estimated_ready_at,rejection_reason,pickup_notes,created_at,accepted_at,preparing_at,ready_at,picked_up_at"
            )
            // A non-success status keeps the current list. A successful response with a null body
            // becomes an empty list and clears the orders.
            if (response.isSuccessful) {
                val dtos = response.body().orEmpty()
                ordersState.value = dtos.map { it.toDomain() }
            }
        } catch (e: Exception) {
            Log.w("OnlineOrderRepo", "refreshOrders failed", e)
        }
    }

    override suspend fun acceptOrder(orderId: String): Result<AcceptOrderResult> {
        return try {
            // The server returns the created sale id and folio when it accepts the order.
            val response = api.acceptOrder(AcceptOrderRpcDto(p_order_id = orderId))
            if (response.isSuccessful) {
                // A success status without a body is still reported as a failure.
                val body = response.body()
                    ?: return Result.failure(Exception("Respuesta vacía del servidor"))
                Result.success(AcceptOrderResult(saleId = body.sale_id, folio = body.folio))
            } else {
                // The server's error body text becomes the exception message, with a fixed
                // fallback when there is none.
                Result.failure(Exception(response.errorBody()?.string() ?: "Error desconocido"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun rejectOrder(orderId: String, reason: String): Result<Unit> {
        return try {
            // A blank reason such as "  " is sent as the default text instead.
            val response = api.rejectOrder(RejectOrderRpcDto(orderId = orderId, reason = reason.ifBlank { "No disponible" }))
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(Exception(response.errorBody()?.string() ?: "Error desconocido"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun updateOrderStatus(orderId: String, status: String): Result<Unit> {
        return try {
            // The status string is passed through unchanged; nothing here checks it against
            // OrderStatus codes.
            val response = api.updateOrderStatus(UpdateOrderStatusRpcDto(p_order_id = orderId, p_status = status))
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(Exception(response.errorBody()?.string() ?: "Error desconocido"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    private fun OnlineOrderDto.toDomain(): OnlineOrder {
        // If the items JSON cannot be decoded, the order is still kept, with an empty item list.
        val items = try {
            json.decodeFromJsonElement(ListSerializer(OnlineOrderItem.serializer()), this.items)
        } catch (e: Exception) {
            Log.w("OnlineOrderRepo", "Failed to parse items for $id", e)
            emptyList()
        }
        // A status code that matches no OrderStatus entry falls back to PENDING_PAYMENT.
        val statusEnum = OrderStatus.entries.firstOrNull { it.code == status } ?: OrderStatus.PENDING_PAYMENT
        // Missing iva and tip amounts become 0.0, while the other nullable fields pass through as
        // they are.
        return OnlineOrder(
            orderId = id,
            status = statusEnum,
            paymentStatus = paymentStatus,
            customerName = customerName,
            customerPhone = customerPhone,
            items = items,
            subtotal = subtotal,
            tax = iva ?: 0.0,
            total = total,
            tipAmount = tipAmount ?: 0.0,
            estimatedReadyAt = estimatedReadyAt,
            rejectionReason = rejectionReason,
            pickupNotes = pickupNotes,
            createdAt = createdAt,
            acceptedAt = acceptedAt,
            preparingAt = preparingAt,
            readyAt = readyAt,
            pickedUpAt = pickedUpAt
        )
    }
}
