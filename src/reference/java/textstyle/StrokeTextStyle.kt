/*
 * Text span that copies a DrawStyle onto the TextPaint each time the text is drawn. Fill puts the
 * paint in fill mode. Stroke puts it in stroke mode and sets the width and miter. It also maps the
 * stroke's join and cap onto Android's Paint.Join and Paint.Cap values.
 */
package textstyle

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import capstyle.StrokeCap
import drawstyle.DrawStyle
import drawstyle.Fill
import drawstyle.Stroke
import joinstyle.StrokeJoin

class StrokeTextStyle(styleState: DrawStyle) : CharacterStyle(), UpdateAppearance {
    private val style = styleState

    override fun updateDrawState(tp: TextPaint?) {
        // Android Graphics TextPaint
        val paint = tp ?: return
        when (val s = style) {
            Fill -> {
                paint.style = Paint.Style.FILL
            }
            is Stroke -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = s.width
                paint.strokeMiter = s.miter

                // Map StrokeJoin -> android.graphics.Paint.Join
                paint.strokeJoin = when (s.join) {
                    StrokeJoin.Miter -> Paint.Join.MITER
                    StrokeJoin.Round -> Paint.Join.ROUND
                    StrokeJoin.Bevel -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }

                // Map StrokeCap -> android.graphics.Paint.Cap
                paint.strokeCap = when (s.cap) {
                    StrokeCap.Butt -> Paint.Cap.BUTT
                    StrokeCap.Round -> Paint.Cap.ROUND
                    StrokeCap.Square -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }

                // Clearing the path effect removes any effect an earlier setting left on this
                // paint, so the outline is drawn plainly.
                paint.pathEffect = null
            }
        }
    }
}
