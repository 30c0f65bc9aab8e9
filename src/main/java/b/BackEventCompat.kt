/*
 * Copies the four values of a platform BackEvent into plain fields when built, reading each
 * through BackEventApi34, and prints them in toString.
 */
package b

import android.window.BackEvent

class BackEventCompat(backEvent: BackEvent) {
    @JvmField val touchX: Float
    @JvmField val touchY: Float
    @JvmField val progress: Float
    @JvmField val swipeEdge: Int
    /**
     * Values are read once here and the event is not kept, so the object holds a fixed snapshot.
     */
    init {
        this.touchX = BackEventApi34.INSTANCE.touchX(backEvent)
        this.touchY = BackEventApi34.INSTANCE.touchY(backEvent)
        this.progress = BackEventApi34.INSTANCE.progress(backEvent)
        this.swipeEdge = BackEventApi34.INSTANCE.swipeEdge(backEvent)
    }

    public override fun toString(): String {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + '}'
    }
}
