package energy

/**
 * Accepts a float value and does nothing with it.
 */
object AlphaChangeIgnorer : (Float) -> Unit {
    override fun invoke(value: Float) {
        // The value is ignored
    }
}
