/*
 * Serializable order line and its modifiers. A line without a modifiers field decodes with null,
 * not an empty list.
 */
package app.fenvelor.online.domain.model

import kotlinx.serialization.Serializable

/** One line of an order's `items`. */
@Serializable
data class OnlineOrderItem(
    val quantity: Int,
    val name: String,
    val modifiers: List<OnlineOrderModifier>? = null,
)

@Serializable
data class OnlineOrderModifier(
    val id: String,
    val name: String,
)
