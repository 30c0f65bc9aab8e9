package app.order

import androidx.navigation.NavOptionsBuilder as NavBuilder
import app.fenvelor.online.navigation.Screen

// First character of the text, upper-cased.
val initialOf: (String) -> String = { it.first().uppercase() }

/**
 * Offset is one twentieth of the size, negated; 400 gives -20.
 */
val slideOffset: (Int) -> Int = { -it / 20 }

/**
 * Both pops are inclusive: the target screen leaves the back stack too.
 */
val popUpToLogin: NavBuilder.() -> Unit = {
    popUpTo(Screen.Login) { inclusive = true }
}

val popUpToOrderInbox: NavBuilder.() -> Unit = {
    popUpTo(Screen.OrderInbox) { inclusive = true }
}
