/*
 * Read-only set whose add and remove return a PersistentSetImpl.
 */
package collections

import setimpl.PersistentSetImpl

interface PersistentSet<out E : Any> : ImmutableSet<E> {
    fun add(element: Any): PersistentSetImpl

    fun remove(element: Any): PersistentSetImpl
}
