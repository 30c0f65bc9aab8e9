/*
 * Exposes the repository's order stream as UI state and runs per-order actions against the
 * repository. Polling starts in init and stops in onCleared, so it lasts exactly as long as this
 * ViewModel. Accept, reject and status updates all go through withProcessing, which marks the
 * order id while the call runs. On success they reload the orders, and on failure they write
 * errorMessage.
 */
package app.ui.orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.order.OnlineOrder
import app.order.OnlineOrderRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class OrderInboxViewModel(
    private val repository: OnlineOrderRepository,
) : ViewModel() {

    /**
     * WhileSubscribed(5_000) keeps the upstream collection running for 5 seconds after the last
     * collector leaves, so a resubscription within that window reuses it. The list stays empty
     * until the first emission.
     */
    val orders: StateFlow<List<OnlineOrder>> = repository.orders
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = emptyList(),
        )

    /**
     * Holds the ids of orders whose action is in flight, exposed read-only through
     * processingIdsState.
     */
    private val _processingIds = MutableStateFlow<Set<String>>(emptySet())
    val processingIdsState: StateFlow<Set<String>> = _processingIds.asStateFlow()

    /**
     * Null means there is nothing to show, and any non-null value is the latest failure text.
     */
    val errorMessage = MutableStateFlow<String?>(null)
    val errorMessageState: StateFlow<String?> = errorMessage.asStateFlow()

    val successMessage = MutableStateFlow<String?>(null)
    val successMessageState: StateFlow<String?> = successMessage.asStateFlow()

    init {
        repository.startPolling(viewModelScope)
    }

    override fun onCleared() {
        repository.stopPolling()
    }

    // Runs block unless the order is already being processed; the id stays marked while block runs.
    fun withProcessing(orderId: String, block: suspend () -> Unit) {
        // A second call for an id already in the set returns at once, so its block never runs.
        if (_processingIds.value.contains(orderId)) return
        viewModelScope.launch {
            _processingIds.value = _processingIds.value + orderId
            try {
                block()
            } finally {
                // Because this runs in finally, the id is cleared even when the block throws or
                // the coroutine is cancelled.
                _processingIds.value = _processingIds.value - orderId
            }
        }
    }

    fun acceptOrder(orderId: String) = withProcessing(orderId) {
        repository.acceptOrder(orderId)
            .onSuccess {
                // `it` is the successful result of acceptOrder, and its folio is shown in the
                // confirmation.
                successMessage.value = "Pedido aceptado — Folio #${it.folio}"
                repository.refreshOrders()
            }
            .onFailure { errorMessage.value = it.message ?: "Error al aceptar pedido" }
    }

    fun rejectOrder(orderId: String, reason: String) = withProcessing(orderId) {
        repository.rejectOrder(orderId, reason)
            .onSuccess {
                successMessage.value = "Pedido rechazado — se procesará el reembolso"
                repository.refreshOrders()
            }
            .onFailure { errorMessage.value = it.message ?: "Error al rechazar pedido" }
    }

    /**
     * A successful status change only reloads the orders and sets no success message.
     */
    fun updateStatus(orderId: String, status: String) = withProcessing(orderId) {
        repository.updateOrderStatus(orderId, status)
            .onSuccess { repository.refreshOrders() }
            .onFailure { errorMessage.value = it.message ?: "Error al actualizar pedido" }
    }

    fun refresh() {
        // This runs fire-and-forget: the outcome of the refresh is not reported to the UI.
        viewModelScope.launch { repository.refreshOrders() }
    }
}
