/*
 * Shop sign-in form bound to LoginViewModel. The screen owns the e-mail, password and
 * show-password values in remembered state and hands those holders to function objects that set or
 * submit them; the view model owns only the progress state. Each new uiState re-runs the effect
 * that moves on to PIN entry on success or shows the error in the snackbar. The button and the
 * keyboard's Done action both submit, and while a sign-in runs the button is disabled and shows a
 * spinner.
 */
package login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.keyedViewModelFactory
import app.login.FormSubmitAction
import app.login.KeyboardSubmitLambda
import app.login.LoginErrorEffect
import app.login.LoginUiState
import app.login.LoginViewModel
import app.login.TextValueSetter

/** Sign-in with the shop's e-mail and password. */
@Suppress("UNCHECKED_CAST")
@Composable
fun LoginScreen(
    onNavigateToEmployeePin: () -> Unit,
    viewModel: LoginViewModel = viewModel(factory = keyedViewModelFactory()),
) {
    // Read as a State rather than by delegate, so the holder itself can be handed to the effect
    // below.
    val uiState = viewModel.uiState.collectAsState()
    // The typed values are held with plain remember. They are passed on as MutableState, so the
    // setters and both submit paths read and write the same holders.
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val showPassword = remember { mutableStateOf(false) }
    // Remembered, so the snackbar host and the error effect share one host across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    // Success navigates on; an error shows in the snackbar.
    LaunchedEffect(uiState.value) {
        LoginErrorEffect(viewModel, onNavigateToEmployeePin, snackbarHostState, uiState)
    }
    // At runtime the cast checks only that the object is a zero-argument function. The Unit type
    // argument and the String parameter in the casts below go unchecked, which is what the
    // suppression covers. A new submit object is built on every composition.
    val submit = FormSubmitAction(viewModel, email, password) as () -> Unit

    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues).padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // ImeAction.Next moves focus on to the password field. Neither field is disabled while
            // loading.
            OutlinedTextField(
                value = email.value,
                onValueChange = TextValueSetter(email) as (String) -> Unit,
                label = { Text("Correo electrónico") },
                leadingIcon = { Icon(Icons.Filled.Email, contentDescription = null) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(16.dp))
            // The trailing icon toggles showPassword, and while it is false the text is masked.
            // The icon names the action it offers: VisibilityOff while the text is visible. Done
            // on the keyboard submits through KeyboardSubmitLambda with the same holders as the
            // button.
            OutlinedTextField(
                value = password.value,
                onValueChange = TextValueSetter(password) as (String) -> Unit,
                label = { Text("Contraseña") },
                leadingIcon = { Icon(Icons.Filled.Lock, contentDescription = null) },
                trailingIcon = {
                    IconButton(onClick = { showPassword.value = !showPassword.value }) {
                        Icon(
                            if (showPassword.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                            contentDescription = if (showPassword.value) "Ocultar contraseña" else "Mostrar contraseña",
                        )
                    }
                },
                visualTransformation =
                    if (showPassword.value) VisualTransformation.None else PasswordVisualTransformation(),
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = KeyboardSubmitLambda(viewModel, email, password) as KeyboardActionScope.() -> Unit,
                ),
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(24.dp))
            // Disabled during Loading, so a second tap can't start another sign-in while one runs;
            // the view model itself does not refuse a repeated call.
            Button(
                onClick = submit,
                enabled = uiState.value !is LoginUiState.Loading,
                modifier = Modifier.fillMaxWidth().height(50.dp),
            ) {
                // The spinner replaces the label inside the button, which keeps its 50dp height.
                if (uiState.value is LoginUiState.Loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Text("Iniciar sesión", fontSize = 16.sp)
                }
            }
        }
    }
}
