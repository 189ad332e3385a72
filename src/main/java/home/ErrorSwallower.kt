package home

// only called if failed
object ErrorSwallower : (Throwable) -> Unit {
    /**
     * Drops every error, so callers see no failure.
     */
    override fun invoke(error: Throwable) {
        // no-op
    }
}
