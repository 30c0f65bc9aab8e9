/*
 * Base type for random sources that hand out a java.util.Random.
 */
package random

import java.util.Random

/** @suppress */
internal abstract class RandomSource : RandomProvider() {

    internal abstract fun random(): Random

}
