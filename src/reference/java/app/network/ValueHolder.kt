/*
 * A State value paired with a flag telling whether that value is actually present.
 */
package app.network

import app.util.State

interface ValueHolder : State<Any> {
    val isPresent: Boolean

    class DefaultValueHolder(override val value: Any, private val present: Boolean) : ValueHolder {
        override val isPresent: Boolean get() = present
    }
}
