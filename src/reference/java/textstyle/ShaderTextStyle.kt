/*
 * Text span that paints its characters with a brush shader once layout has reported a usable size.
 * The size property writes to observable state, and the shader is derived from that state. On each
 * draw, updateDrawState passes the paint and width to applyToPaint, then sets the derived shader.
 */
package textstyle

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import geometry.Size
import shading.ShaderBrush
import state.MutableState
import state.StructuralEqualityPolicy
import state.derivedStateOf
import state.mutableStateOf
import util.applyToPaint

class ShaderTextStyle(
    brushState: ShaderBrush,
    widthState: Float
) : CharacterStyle(), UpdateAppearance {
    private val brush = brushState
    private val width = widthState

    // 9205357640488583168L stands for a size that has not been set yet
    private val sizeState: MutableState<Size> =
        mutableStateOf(Size(9205357640488583168L), StructuralEqualityPolicy)
    /** Set by the text's layout once it is measured. */
    var size: Size
        get() = sizeState.value
        set(value) { sizeState.value = value }
    private val shader = derivedStateOf {
        // Both the unset sentinel and an empty size yield null, so the paint carries no shader
        // until a real size arrives.
        if (sizeState.value.packedValue != 9205357640488583168L &&
            !sizeState.value.isEmpty()) {
            brush.createShader()
        } else {
            null
        }
    }

    override fun updateDrawState(p0: TextPaint) {
        applyToPaint(p0, width)
        p0.setShader(shader.value)
    }
}
