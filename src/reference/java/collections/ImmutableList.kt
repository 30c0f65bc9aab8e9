package collections

import util.checkElementIndex
import util.checkRangeIndexes

/**
 * An immutable/read-only variant of java.util.List.
 *
 * @param E the type of elements contained in the list. The list is covariant in its element type.
 */
interface ImmutableList<out E> : List<@UnsafeVariance E> {
    /**
     * A view over a range of the source list; nothing is copied, and reads go through to source.
     */
    class SubList<E>(private val source: ImmutableList<E>, private val fromIndex: Int, toIndex: Int) : AbstractList<E>(), ImmutableList<E> {
        public override val size: Int

        init {
            checkRangeIndexes(fromIndex, toIndex, source.size)
            // With fromIndex 2 and toIndex 5 the size is 3 and index 0 reads source[2].
            size = toIndex - fromIndex
        }
        public override fun get(index: Int): E {
            checkElementIndex(index, size)
            return source.get(fromIndex + index)
        }
        /**
         * Nested views point straight at the original source by adding offsets, so lookups never
         * pass through chained views.
         */
        public override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            checkRangeIndexes(fromIndex, toIndex, size)
            return SubList(source, fromIndex + this.fromIndex, this.fromIndex + toIndex)
        }
    }
}
