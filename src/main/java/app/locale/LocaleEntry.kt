/*
 * Wraps a Locale so that equality, hashing and printing all come from its language tag.
 */
package app.locale

import java.util.Locale

data class LocaleEntry(val locale: Locale) {
    override fun equals(other: Any?): Boolean {
        // Two distinct Locale objects with the same tag count as equal.
        return other is LocaleEntry && locale.toLanguageTag() == other.locale.toLanguageTag()
    }
    override fun hashCode(): Int = locale.toLanguageTag().hashCode()
    override fun toString(): String = locale.toLanguageTag()
}
