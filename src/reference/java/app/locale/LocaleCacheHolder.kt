/*
 * Holds one process-wide LocaleCache, created with its own lock.
 */
package app.locale

object LocaleCacheHolder {
    @JvmField
    val cache = LocaleCache()
}
