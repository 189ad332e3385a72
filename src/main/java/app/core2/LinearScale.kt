package app.core2

class LinearScale(inputStart: Float, inputEnd: Float, outputStart: Float, outputEnd: Float) {
    private val inputRange = Pair(inputStart, inputEnd)
    private val outputRange = Pair(outputStart, outputEnd)

    val slope get() = (outputRange.second - inputRange.second) / (outputRange.first - inputRange.first)
}
