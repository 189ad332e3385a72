package app.core2

class LinearScale(inputStart: Float, inputEnd: Float, outputStart: Float, outputEnd: Float) {
    private val inputRange = Pair(inputStart, inputEnd)
    private val outputRange = Pair(outputStart, outputEnd)

    val slope get() = (outputRange.second - inputRange.second) / (outputRange.first - inputRange.first)

    /** The y of [x] on the line through both points. */
    infix fun interpolate(x: Float): Float = inputRange.second + slope * (x - inputRange.first)

    /** The x whose y is [y]. */
    fun interpolateReverse(y: Float): Float = inputRange.first + (y - inputRange.second) / slope
}
