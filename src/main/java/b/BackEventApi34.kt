/*
 * Gathers construction and field reads of the platform BackEvent into one shared object, so other
 * code reaches that class only through these methods.
 */
package b

import android.window.BackEvent

/**
 * The private constructor leaves INSTANCE as the only object.
 */
class BackEventApi34 private constructor() {
    fun createBackEvent(touchX: Float, touchY: Float, progress: Float, swipeEdge: Int) = BackEvent(touchX, touchY, progress, swipeEdge)

    fun progress(backEvent: BackEvent) = backEvent.progress
    fun swipeEdge(backEvent: BackEvent) = backEvent.swipeEdge
    fun touchX(backEvent: BackEvent) = backEvent.touchX
    fun touchY(backEvent: BackEvent) = backEvent.touchY

    companion object {
        @JvmField
        val INSTANCE = BackEventApi34()
    }
}
