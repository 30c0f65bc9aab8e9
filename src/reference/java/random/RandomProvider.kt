package random

import platform.PlatformInfo
import random2.ThreadLocalRandomProvider
import java.io.Serializable

abstract class RandomProvider {

    /** A serializable instance. */
    internal class SerializableRandom : RandomProvider(), Serializable

    internal companion object {
        internal val DeterministicRandom = SerializableRandom()

        /** The default [RandomSource] instance to use at runtime, chosen by SDK version. */
        internal val instance: RandomSource = if (PlatformInfo.SdkVersion.value?.let { it < 34 } == true) {
            ThreadLocalRandomSource()
        } else {
            ThreadLocalRandomProvider()
        }
    }
}
