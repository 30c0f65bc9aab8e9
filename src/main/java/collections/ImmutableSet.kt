package collections

/**
 * An immutable/read-only variant of java.util.Set.
 *
 * @param E the type of elements contained in the set. The set is covariant in its element type.
 */
interface ImmutableSet<out E> : Set<@UnsafeVariance E>
