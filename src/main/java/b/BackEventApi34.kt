package b

import android.window.BackEvent

/**
 * The private constructor leaves the companion's instance as the only one.
 */
class a_2 private constructor() {
    /**
     * android.window.BackEvent needs API 34, so callers must check the level first.
     */
    fun a(touchX: Float, touchY: Float, progress: Float, swipeEdge: Int) = BackEvent(touchX, touchY, progress, swipeEdge)

    fun b(backEvent: BackEvent) = backEvent.progress
    fun c(backEvent: BackEvent) = backEvent.swipeEdge
    fun d(backEvent: BackEvent) = backEvent.touchX
    fun e(backEvent: BackEvent) = backEvent.touchY

    companion object {
        @JvmField
        val a = a_2()
    }
}
