package androidx.car.app.utils

/**
 * The app's own text helper that the shrinker merged under this package name (not a Car App
 * Library class): d gives the text of a value, as String.valueOf does.
 */
object p_2 {
    fun d(value: Any?): String = value.toString()

    /** [value] rounded half up to [decimals] places: h(0.1849, 2) gives 0.18. */
    fun h(value: Double, decimals: Int): Double = java.math.BigDecimal.valueOf(value).setScale(decimals, java.math.RoundingMode.HALF_UP).toDouble()
}
