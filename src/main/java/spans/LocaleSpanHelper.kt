package spans

import android.os.LocaleList
import android.text.TextPaint
import android.text.style.LocaleSpan
import androidx.compose.ui.text.intl.LocaleList as ComposeLocaleList

/**
 * Helper para aplicar Locales en Spannables.
 */
object LocaleSpanHelper {

    /**
     * Crea un LocaleSpan con las locales de la lista.
     */
    fun createLocaleSpan(entries: ComposeLocaleList): Any {
        // Each Compose locale is mapped to its platform locale in list order, so the first entry
        // stays the primary locale of the span.
        val locales = entries.map { it.platformLocale }.toTypedArray()
        return LocaleSpan(LocaleList(*locales))
    }

    /**
     * Aplica textLocales al TextPaint con las locales de la lista.
     */
    fun applyTextLocales(paint: TextPaint, entries: ComposeLocaleList) {
        val locales = entries.map { it.platformLocale }.toTypedArray()
        // Paint textLocales drive locale-specific glyph choice; an empty list passes an empty
        // LocaleList.
        paint.textLocales = LocaleList(*locales)
    }
}
