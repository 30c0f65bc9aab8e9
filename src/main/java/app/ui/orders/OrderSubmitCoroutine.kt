package app.ui.orders

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

internal class OrderSubmitCoroutine(
    val message: State<String?>, 
    val snackbarHostState: SnackbarHostState, 
    val viewModel: OrderInboxViewModel) {
    // Shows the pending message in the snackbar, then clears it
    suspend operator fun invoke() {
        // A null message means nothing is pending, so it returns without showing a snackbar or
        // touching the view model.
        val text: String = message.value ?: return
        snackbarHostState.showSnackbar(text)
        // This runs only after showSnackbar returns, so the message stays set while the snackbar
        // is visible.
        viewModel.successMessage.value = null
    }
}
