/*
 * Draws the employee-selection and PIN screen from the states of EmployeePinViewModel: a spinner,
 * an error with retry, a grid of employee cards, a notice for an employee with no PIN, or the
 * keypad. Each click is forwarded to the view model through small function objects built around
 * it. The screen holds no PIN digits, only a clock value for the lockout countdown. Every new
 * state re-runs the verified check that leads to the order inbox, and the back arrow's target
 * depends on the current state.
 */
package login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.keyedViewModelFactory
import app.order.initialOf
import app.ui.grid.CheckVerifiedFunction
import app.ui.grid.DeleteDigitFunction
import app.ui.grid.DigitInputFunction
import app.ui.grid.EmployeePinViewModel
import app.ui.grid.PinActionFunction
import app.ui.grid.PinState
import app.ui.grid.RefreshEmployeesFunction
import app.ui.grid.RetryEmployeesFunction
import app.ui.grid.ValidateEmployeeFunction
import app.ui.grid.backButtonContent
import app.ui.grid.backspaceButtonContent
import app.ui.grid.goBackButtonContent
import app.ui.grid.retryButtonContent
import app.ui.grid.updateButtonContent
import kotlinx.coroutines.delay

/**
 * chunked(3) reads these twelve keys as four rows: 1–3, 4–6, 7–9, then the blank slot, 0 and
 * backspace. The blank becomes a spacer of button width, so 0 stays under 8.
 */
private val keypadKeys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫")

/** Who works now: the tenant's employees, then the chosen one's 4-digit PIN. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EmployeePinScreen(
    onNavigateToOrderInbox: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onNavigateToSettings: () -> Unit,
) {
    // viewModel() keeps the instance in the destination's store but builds it with the activity's
    // factory.
    val viewModel: EmployeePinViewModel = viewModel(factory = keyedViewModelFactory())
    // pinState is kept as the State holder for CheckVerifiedFunction. state is the snapshot read
    // once per composition, so every branch below sees the same value.
    val pinState = viewModel.uiState.collectAsState()
    val state = pinState.value
    // Keyed on the state value, so each change of state restarts the effect and builds and calls a
    // new CheckVerifiedFunction with the holder.
    LaunchedEffect(state) { CheckVerifiedFunction(onNavigateToOrderInbox, pinState)() }
    // From a PIN the back arrow returns to the employees, from the employees to sign-in.
    val onBack = if (state is PinState.EnterPin || state is PinState.NoPinConfigured) {
        // The same kind-0 action that the button of the no-PIN notice uses.
        PinActionFunction(0, viewModel)
    } else {
        onNavigateToLogin
    }

    // The refresh and settings actions stay in the top bar in every state, including PIN entry and
    // a lockout.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("¿Quién atiende?") },
                navigationIcon = { IconButton(onClick = onBack, content = backButtonContent) },
                actions = {
                    IconButton(onClick = RefreshEmployeesFunction(viewModel), content = updateButtonContent)
                    IconButton(onClick = onNavigateToSettings) {
                        Icon(Icons.Filled.Settings, contentDescription = "Configuración")
                    }
                },
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier.fillMaxSize().padding(paddingValues).padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Idle and Verified share the spinner, with no controls but the top bar.
            when (state) {
                is PinState.Idle, is PinState.Verified -> CircularProgressIndicator()
                is PinState.Error -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(state.message, color = MaterialTheme.colorScheme.error)
                    Spacer(Modifier.height(16.dp))
                    // Retry is the only action in the error state besides the top bar.
                    Button(onClick = RetryEmployeesFunction(viewModel), content = retryButtonContent)
                }
                is PinState.SelectEmployee -> LazyVerticalGrid(
                    columns = GridCells.Adaptive(140.dp),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(4.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Grid keys must be unique: two employees with the same employeeId would make
                    // the lazy grid throw. GridCells.Adaptive fits as many 140dp columns as the
                    // width allows. For example, 328dp holds two columns with the 12dp gap, since
                    // three would need 444dp.
                    items(state.employees, key = { it.employeeId }) { employee ->
                        Card(onClick = { ValidateEmployeeFunction(viewModel)(employee) }) {
                            Column(
                                modifier = Modifier.fillMaxWidth().padding(16.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // The card shows the initial badge, then the name, then the role
                                // in smaller muted text.
                                Initial(employee.name)
                                Spacer(Modifier.height(8.dp))
                                Text(employee.name, fontWeight = FontWeight.SemiBold)
                                Text(
                                    employee.role,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                    }
                }
                is PinState.NoPinConfigured -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // An employee without a PIN can't go further. The only way on is the kind-0
                    // action, the same one as the back arrow in this state.
                    Initial(state.employee.name)
                    Spacer(Modifier.height(16.dp))
                    Text("${state.employee.name} no tiene un PIN configurado")
                    Spacer(Modifier.height(16.dp))
                    Button(onClick = PinActionFunction(0, viewModel), content = goBackButtonContent)
                }
                is PinState.EnterPin -> PinEntry(state, viewModel)
            }
        }
    }
}

/**
 * Round 56dp badge showing the text initialOf returns for the name. It is used on the cards, on
 * the no-PIN notice and above the keypad.
 */
@Composable
private fun Initial(name: String) {
    Box(
        modifier = Modifier.size(56.dp).background(MaterialTheme.colorScheme.primaryContainer, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            initialOf(name),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Keypad view for one employee. It draws four dots from state.enteredDigits, a lockout line or a
 * wrong-PIN line, and the keypad, and it forwards keys to the view model without keeping any
 * digits itself.
 */
@Composable
private fun PinEntry(state: PinState.EnterPin, viewModel: EmployeePinViewModel) {
    // While blocked the countdown shows the seconds left; blockedUntil is a deadline when the
    // lock was found on selection, and the milliseconds left once the lockout ticks.
    var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Restarts only when isBlocked flips. While blocked, it sets now every second, and that
    // recomposes the countdown. The loop reads the state captured at launch and is cancelled when
    // the key changes.
    LaunchedEffect(state.isBlocked) {
        while (state.isBlocked) {
            now = System.currentTimeMillis()
            delay(1000)
        }
    }
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Initial(state.employee.name)
        Spacer(Modifier.height(8.dp))
        Text(state.employee.name, style = MaterialTheme.typography.titleMedium)
        Text("Ingresa tu PIN", color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(16.dp))
        // Screen readers hear the count, e.g. "PIN 2 de 4", instead of four unlabeled dots.
        Row(
            modifier = Modifier.semantics { contentDescription = "PIN ${state.enteredDigits} de 4" },
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // With enteredDigits at 2, dots 0 and 1 are filled and dots 2 and 3 stay outlined. Any
            // count of 4 or more fills all four.
            repeat(4) { index ->
                val filled = index < state.enteredDigits
                Box(
                    Modifier.size(16.dp).background(
                        if (filled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant,
                        CircleShape,
                    )
                )
            }
        }
        Spacer(Modifier.height(12.dp))
        // The lockout line takes precedence: when both flags are set, the wrong-PIN line is not
        // shown.
        if (state.isBlocked) {
            // Values above 30_000 are taken as a deadline and turned into milliseconds left by
            // subtracting now. Smaller values are used as the milliseconds left directly, so now
            // plays no part and the text changes only with a new state.
            val left = if (state.blockedUntil > 30_000L) state.blockedUntil - now else state.blockedUntil
            // Rounds up to whole seconds and never goes below zero. 12_001 ms left shows 13 s, 1
            // ms shows 1 s, and a passed deadline shows 0 s.
            Text(
                "Demasiados intentos. Espera ${(left.coerceAtLeast(0L) + 999) / 1000} s",
                color = MaterialTheme.colorScheme.error,
            )
        } else if (state.hasError) {
            // attempts is shown against a fixed 3, e.g. "PIN incorrecto (2/3)".
            Text("PIN incorrecto (${state.attempts}/3)", color = MaterialTheme.colorScheme.error)
        }
        Spacer(Modifier.height(16.dp))
        // One DigitInputFunction per composition, shared by the ten digit buttons. Each button
        // passes its key text, "0" to "9".
        val onDigit = DigitInputFunction(viewModel)
        // Twelve keys give four rows of three.
        keypadKeys.chunked(3).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Digits and backspace are both disabled while blocked, so no key reaches the view
                // model during a lockout.
                row.forEach { key ->
                    when (key) {
                        "" -> Spacer(Modifier.width(72.dp))
                        "⌫" -> IconButton(
                            onClick = DeleteDigitFunction(viewModel),
                            enabled = !state.isBlocked,
                            modifier = Modifier.size(72.dp),
                            content = backspaceButtonContent,
                        )
                        else -> FilledTonalButton(
                            onClick = { onDigit(key) },
                            enabled = !state.isBlocked,
                            modifier = Modifier.size(72.dp),
                        ) {
                            Text(key, fontSize = 22.sp)
                        }
                    }
                }
            }
            // The 8dp gap follows each row, the last one included.
            Spacer(Modifier.height(8.dp))
        }
    }
}
