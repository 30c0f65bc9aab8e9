/*
 * Marks the four navigation destinations as serializable objects, each a subclass of one sealed
 * base.
 */
package app.fenvelor.online.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed class Screen {
    @Serializable
    object EmployeePin : Screen()
    @Serializable
    object Login : Screen()
    @Serializable
    object OrderInbox : Screen()
    @Serializable
    object Settings : Screen()
}
