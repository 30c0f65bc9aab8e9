/*
 * Composable body whose captured value must match index: a SnackbarHostState for 0, and a () ->
 * Unit for any other value. A mismatch makes the casts throw ClassCastException at composition.
 */
package app.ui.orders

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import app.login.LoginLambda
import app.ui.common.emptyContentLambda

// Shared body for two composable lambdas, chosen by index
@OptIn(ExperimentalMaterial3Api::class)
internal class OrderInboxSwitchLambda(
    val index: Int, 
    val captured: Any) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (index) {
            0 -> {
            	SnackbarHost(captured as SnackbarHostState)
            }
            else -> {
            	// Any nonzero index takes this branch, for example 1 or -1.
            	TopAppBar(title = emptyContentLambda, navigationIcon = { LoginLambda(1, captured as Function0<kotlin.Unit>)() })
            }
        }
    }
}
