package spans

import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import kotlin.math.roundToInt

// ===== RESOLVERS =====

/**
 * @param hostFontScale tamaño de fuente del contexto en px; las unidades Em y el
 * escalado de fuente no lineal (fontScale mayor a 1.05) se resuelven relativas a él
 */
internal fun TextUnit.resolveFontSize(density: Density, hostFontScale: Float): Float = when {
    type == TextUnitType.Sp -> {
        // Written as a negated comparison so a NaN fontScale takes the linear path; only scales
        // strictly above 1.05 take the nonlinear branch.
        if (!(density.fontScale > 1.05)) {
            // Escalado lineal: toPx ya incluye el fontScale
            with(density) { toPx() }
        } else {
            // Escalado no lineal: proporcional al tamaño de fuente del contexto
            with(density) {
                // Converts the host px size back to sp through the nonlinear curve; the ratio then
                // scales the host size, so 16sp with a host of 16sp returns the host px.
                val hostSp = hostFontScale.toSp()
                (this@resolveFontSize.value / hostSp.value) * hostFontScale
            }
        }
    }
    // Em is relative to the host size: 1.5em with a host of 20px gives 30px.
    type == TextUnitType.Em -> value * hostFontScale
    else -> Float.NaN
}

// ===== APPLIERS =====

internal fun Spannable.setForegroundColor(color: Color, start: Int, end: Int) {
    // Unspecified colour adds no span, leaving the inherited colour in place.
    if (color != Color.Unspecified) {
        setSpan(ForegroundColorSpan(color.toArgb()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

internal fun Spannable.setFontSize(size: TextUnit, density: Density, start: Int, end: Int) {
    when (size.type) {
        TextUnitType.Sp -> {
            // Sp is converted to px with the density's font scale and rounded; AbsoluteSizeSpan
            // then gets dip=false because the value is already in px.
            val px = with(density) { size.toPx() }.roundToInt()
            setSpan(AbsoluteSizeSpan(px, false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Em maps directly to a relative multiplier of the surrounding size.
        TextUnitType.Em -> setSpan(RelativeSizeSpan(size.value), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        else -> { /* no-op */ }
    }
}
