/*
 * Read-only map whose builder is filled as a MutableMap, then built.
 */
package collections

interface ImmutableMap<K, V> : Map<K, V> {
    interface MapBuilder<K, V> : MutableMap<K, V> {
        fun build(): ImmutableMap<K, V>
    }

    fun builder(): MapBuilder<K, V>
}
