package app.account

/**
 * Stands in where a float callback is required but has nothing to do.
 */
private object IgnoreFloat : (Float) -> Unit {

    // The value is not used.
    override fun invoke(p0: Float) {
    }
}
