package app.ui.grid

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.order.EmployeeProfile
import app.repository.EmployeeRepository
import storage.CacheStore as SessionManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class EmployeePinViewModel(
    internal val employeeRepository: EmployeeRepository,
    internal val sessionManager: SessionManager,
) : ViewModel() {

    /**
     * Starts in Idle so the screen shows loading before the first load in init finishes.
     */
    private val _uiState = MutableStateFlow<PinState>(PinState.Idle)
    val uiState: StateFlow<PinState> = _uiState.asStateFlow()
    internal val state: MutableStateFlow<PinState> get() = _uiState

    /** Dígitos del PIN ingresados hasta ahora. */
    var pinInput: String = ""

    internal var lockoutJob: Job? = null

    init {
        loadEmployees()
    }

    /**
     * Carga (o recarga) la lista de empleados del repositorio: pasa por el estado
     * de carga y termina en la cuadrícula de empleados o en un error.
     */
    fun loadEmployees() {
        viewModelScope.launch {
            // Resets to Idle on every reload so retry and refresh show loading again.
            _uiState.value = PinState.Idle
            employeeRepository.getEmployees().fold(
                onSuccess = { employees -> _uiState.value = PinState.SelectEmployee(employees ?: emptyList()) },
                onFailure = { _uiState.value = PinState.Error(it.message ?: "Error al cargar empleados") },
            )
        }
    }

    /**
     * Empleado tocado en la cuadrícula. El reloj de bloqueo es por dispositivo y
     * fijo al empleado (key = employeeId); no lo reinicia ni una recarga de la
     * cuadrícula ni cambiar a otro empleado. Al seleccionarlo se consulta su reloj:
     * si ya corrió a cero mientras no estuvo, el expirado se purga y arranca limpio;
     * si sigue activo, la pantalla de PIN entra ya bloqueada con el reloj corriendo.
     */
    fun validateEmployee(employee: EmployeeProfile) {
        // Employees without a PIN skip lockout handling and keep the current input and lockout
        // job.
        if (!employee.hasPinEnabled) {
            _uiState.value = PinState.NoPinConfigured(employee)
            return
        }

        pinInput = ""
        // Cancels any pending unlock from a previously selected employee so it cannot unblock this
        // one's screen.
        lockoutJob?.cancel()

        // A lockout is stored as an epoch-millis deadline keyed by employeeId; 0 means no lockout.
        val storedBlockedUntil = sessionManager.preferences.getLong(employee.employeeId, 0L)
        val activeBlockedUntil = when {
            storedBlockedUntil == 0L -> null
            System.currentTimeMillis() < storedBlockedUntil -> storedBlockedUntil  // Reloj sigue corriendo
            else -> {
                sessionManager.preferences.edit().remove(employee.employeeId).apply()  // Cumplido mientras no estuvo
                null
            }
        }

        // A blocked screen starts at 3 attempts, the value shown while locked.
        if (activeBlockedUntil != null) {
            _uiState.value = PinState.EnterPin(
                employee = employee,
                attempts = 3,
                isBlocked = true,
                blockedUntil = activeBlockedUntil,
            )

            val remainingMillis = activeBlockedUntil - System.currentTimeMillis()
            lockoutJob = viewModelScope.launch {
                // Clamped at zero in case the deadline passes between the read and the launch.
                delay(remainingMillis.coerceAtLeast(0L))
                val state = _uiState.value
                // Applies only if the PIN screen is still showing; stale entries under the key are
                // purged on the next selection.
                if (state is PinState.EnterPin) {
                    _uiState.value = state.copy(
                        enteredDigits = 0,
                        hasError = false,
                        attempts = 0,
                        isBlocked = false,
                        blockedUntil = 0L,
                    )
                }
            }
        } else {
            _uiState.value = PinState.EnterPin(
                employee = employee,
                attempts = 0,
                isBlocked = false,
                blockedUntil = 0L,
            )
        }
    }

    /** Botón de teclado: apila un dígito al PIN del empleado; al completar los 4 lo verifica. */
    fun onDigitInput(digit: String) {
        val state = _uiState.value as? PinState.EnterPin ?: return
        // Input is capped at 4 digits and ignored while blocked.
        if (state.isBlocked || pinInput.length >= 4) return

        pinInput += digit
        _uiState.value = state.copy(enteredDigits = pinInput.length, hasError = false)

        if (pinInput.length == 4) {
            // Verification captures the employee from the state read before this digit.
            viewModelScope.launch { verifyPin(state.employee) }
        }
    }

    /** Acción borrar del teclado: quita el último dígito del PIN. */
    fun onDelete() {
        // An empty input is ignored, so the state is not rewritten.
        if (pinInput.isEmpty()) return
        pinInput = pinInput.dropLast(1)
        val current = _uiState.value
        if (current is PinState.EnterPin) {
            _uiState.value = current.copy(enteredDigits = pinInput.length, hasError = false)
        }
    }

    private suspend fun verifyPin(employee: EmployeeProfile) = VerifyPinContinuation(this, employee).invoke()
}
