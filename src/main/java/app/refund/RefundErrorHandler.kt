package app.refund

/**
 * Swallows every Throwable, so failures leave the holder state as it was without notice.
 */
object RefundErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Errors are ignored.
    }
}
