package confetti

/** Confetti timings: [ofLevel] gives the time span of [seconds] in milliseconds, as the dialog's confetti settings take it. */
object AnimationSpeed {
    fun ofLevel(seconds: Int): Double = seconds * 1000.0
}
