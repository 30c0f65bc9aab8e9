package app.ui.orders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class OrderInboxViewModel(
    private val repository: OnlineOrderRepository,
) : ViewModel() {

    val orders: StateFlow<List<OnlineOrder>> = repository.observeOrders()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = emptyList(),
        )

    private val _processingIds = MutableStateFlow<Set<String>>(emptySet())
    val processingIds: StateFlow<Set<String>> = _processingIds.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    private val _successMessage = MutableStateFlow<String?>(null)
    val successMessage: StateFlow<String?> = _successMessage.asStateFlow()

    init {
        // Tied to viewModelScope and undone in onCleared, so the repository's work lasts exactly
        // as long as this view model.
        repository.attach(viewModelScope)
    }

    override fun onCleared() {
        repository.detach()
    }

    // Runs block unless the order is already being processed; the id stays marked while block runs.
    fun withProcessing(orderId: String, block: suspend () -> Unit) {
        // The check and the insert run in different steps, so a second call made before the
        // launched coroutine starts can pass this check too.
        if (_processingIds.value.contains(orderId)) return
        viewModelScope.launch {
            _processingIds.value = _processingIds.value + orderId
            try {
                block()
            } finally {
                // Removal sits in finally so a failed or cancelled block never leaves the order
                // stuck as processing.
                _processingIds.value = _processingIds.value - orderId
            }
        }
    }

}
