/*
 * Resolves a typeface from a SpanStyle's font attributes through an injected resolver and attaches
 * it as a span over a range of the held Spannable.
 */
package spans

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

internal class TypefaceSpanFunction(
    private val spannable: Spannable,
    private val resolveTypeface: (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface,
) : (SpanStyle, Int, Int) -> Unit {
    override fun invoke(
        request: SpanStyle,
        start: Int,
        end: Int,
    ) {
        // Missing weight and style fall back to Normal and missing synthesis to All; the font
        // family is passed on even when null.
        val compose = resolveTypeface(
            request.fontFamily,
            request.fontWeight ?: FontWeight.Normal,
            request.fontStyle ?: FontStyle.Normal,
            request.fontSynthesis ?: FontSynthesis.All,
        )
        // Exclusive-exclusive flags keep text inserted at either end of the range outside the
        // span.
        spannable.setSpan(TypefaceSpan(compose), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
