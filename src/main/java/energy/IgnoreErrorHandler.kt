package energy

/**
 * Errors passed here are dropped without any logging or state change.
 */
object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // intentionally empty - do nothing
    }
}
