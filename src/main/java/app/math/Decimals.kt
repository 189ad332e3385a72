package app.math

/** The app's own decimal rounding helper. */
object Decimals {
    /** [value] rounded half up to [decimals] places: roundHalfUp(0.1849, 2) gives 0.18. */
    fun roundHalfUp(value: Double, decimals: Int): Double = java.math.BigDecimal.valueOf(value).setScale(decimals, java.math.RoundingMode.HALF_UP).toDouble()
}
