/*
 * Declares list operations that each return a MutableList, so calls can be chained, plus
 * conversion to ImmutableListImpl and a batch mutate driven by a Mutations.Mutator.
 */
package collections

import listimpl.ImmutableListImpl
import listimpl.Mutations

interface MutableList<E> : ImmutableList<E> {
    fun removeAt(index: Int): MutableList<E>

    fun add(index: Int, element: E): MutableList<E>

    fun add(element: E): MutableList<E>

    fun addAll(elements: Collection<E>): MutableList<E>

    fun toImmutable(): ImmutableListImpl

    fun remove(element: E): MutableList<E>

    fun removeAll(elements: Collection<E>): MutableList<E>

    fun set(index: Int, element: E): MutableList<E>

    fun mutate(mutator: Mutations.Mutator): MutableList<E>
}
