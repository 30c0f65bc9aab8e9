package app.order

import app.navigation.NavBuilder
import navgraph.PopUpToInclusive
import app.fenvelor.online.navigation.Screen

// First character of the text, upper-cased.
val initialOf: (String) -> String = { it.first().uppercase() }

/**
 * Offset is one twentieth of the size, negated; 400 gives -20.
 */
val slideOffset: (Int) -> Int = { -it / 20 }

/**
 * Inclusive flag 0 here and 1 below, so the two pops differ only in that argument.
 */
val popUpToLogin: NavBuilder.() -> Unit = {
    popUpTo(Screen.Login, PopUpToInclusive(0))
}

val popUpToOrderInbox: NavBuilder.() -> Unit = {
    popUpTo(Screen.OrderInbox, PopUpToInclusive(1))
}
