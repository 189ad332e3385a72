package io.ktor.utils.io.jvm.javaio

import kotlin.math.roundToInt

/**
 * Not Ktor code: the app's own number-to-text helpers that the shrinker merged under this package
 * name. Only the members the app calls are here.
 */
object j_2 {
    /** A battery level given as a fraction, as a whole percentage: 0.15 gives "15%". */
    @JvmStatic
    fun l(level: Float): String = "${(level * 100).roundToInt()}%"
}
