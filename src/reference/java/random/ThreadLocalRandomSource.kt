package random

import java.util.Random

/**
 * A random number generator that keeps one [Random] per thread.
 *
 * Used when the SDK version is known and below 34.
 */
internal class ThreadLocalRandomSource : RandomSource() {
    private val randomHolder = RandomThreadLocal()

    override fun random(): Random = randomHolder.get()

    /**
     * initialValue runs on the first get() in each thread, so every thread gets its own Random.
     */
    private class RandomThreadLocal : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
