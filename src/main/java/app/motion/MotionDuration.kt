package app.motion

/** Durations of the design system's motions, given in seconds. */
object MotionDuration {
    fun toMillis(seconds: Double): Double = seconds * 1000
}
