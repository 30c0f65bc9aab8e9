package b

import android.window.BackEvent

/**
 * The four values are read once here, so later reads never touch the BackEvent.
 */
class b_2(backEvent: BackEvent) {
    /**
     * a is touchX, b_4 touchY, c progress and d swipeEdge.
     */
    @JvmField val a: Float
    @JvmField val b_4: Float
    @JvmField val c: Float
    @JvmField val d: Int
    init {
        this.a = a_2.a.d(backEvent)
        this.b_4 = a_2.a.e(backEvent)
        this.c = a_2.a.b(backEvent)
        this.d = a_2.a.c(backEvent)
    }

    public override fun toString(): String {
        return "BackEventCompat{touchX=" + this.a + ", touchY=" + this.b_4 + ", progress=" + this.c + ", swipeEdge=" + this.d + '}'
    }
}
