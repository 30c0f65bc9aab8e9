package app.login

import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambda singletons used by the login screen's text fields.
val emailLabel = composableLambdaInstance(839624831, false, EmailLabelContent)
/**
 * Each singleton wraps a stateless object body, so one shared instance serves every composition of
 * the login screen.
 */
val emailIcon = composableLambdaInstance(604351293, false, EmailIconContent)
val passwordLabel = composableLambdaInstance(-1716559882, false, PasswordLabelContent)
val lockIcon = composableLambdaInstance(-181163212, false, LockIconContent)
