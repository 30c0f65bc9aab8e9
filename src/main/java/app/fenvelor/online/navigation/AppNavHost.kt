package app.fenvelor.online.navigation

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import auth.AuthRepository
import login.EmployeePinScreen
import login.LoginScreen
import app.ui.orders.OrderInboxScreen
import settings.SettingsScreen

@Composable
fun AppNavHost(
    navController: NavHostController,
    authRepository: AuthRepository,
) {
    // A device that is already signed in starts at the employee PIN screen. Decided once: a new
    // start destination would give NavHost a new graph and reset the back stack.
    val initialScreen: Screen = remember { if (authRepository.isLoggedIn()) Screen.EmployeePin else Screen.Login }

    // Incoming screens fade in while sliding from a quarter of their width to the right; on a
    // 400px-wide screen they start 100px over.
    val enter = fadeIn(animationSpec = tween(220)) +
        slideInHorizontally(animationSpec = tween(220)) { it / 4 }
    // Outgoing screens slide a quarter width left, opposite to the incoming ones.
    val exit = fadeOut(animationSpec = tween(220)) +
        slideOutHorizontally(animationSpec = tween(220)) { -it / 4 }

    // Back navigation only fades, so sliding always marks a forward move.
    NavHost(
        navController = navController,
        startDestination = initialScreen,
        enterTransition = {
            enter
        },
        exitTransition = {
            exit
        },
        popEnterTransition = {
            fadeIn(animationSpec = tween(220))
        },
        popExitTransition = {
            fadeOut(animationSpec = tween(220))
        },
    ) {
        // These navigate calls push without popUpTo, so earlier screens stay on the back stack;
        // only changing employee (down to the last PIN screen) and signing out (the whole back
        // stack) from settings pop first.
        composable<Screen.Login> {
            LoginScreen(onNavigateToEmployeePin = {
                navController.navigate(Screen.EmployeePin)
            })
        }
        composable<Screen.EmployeePin> {
            EmployeePinScreen(
                onNavigateToOrderInbox = {
                    navController.navigate(Screen.OrderInbox)
                },
                onNavigateToLogin = {
                    navController.navigate(Screen.Login)
                },
                onNavigateToSettings = {
                    navController.navigate(Screen.Settings)
                },
            )
        }
        composable<Screen.OrderInbox> {
            OrderInboxScreen(
                onSettingsClick = {
                    navController.navigate(Screen.Settings)
                },
            )
        }
        // Settings leaves by popping itself and returns to whichever screen opened it.
        composable<Screen.Settings> {
            SettingsScreen(
                onBack = {
                    navController.popBackStack()
                },
                onChangeEmployee = {
                    navController.navigate(Screen.EmployeePin) { popUpTo(Screen.EmployeePin) { inclusive = true } }
                },
                onLogout = {
                    navController.navigate(Screen.Login) { popUpTo(0) { inclusive = true } }
                },
            )
        }
    }
}
