/*
 * Error callback that discards any Throwable it receives.
 */
package emptypass

object ErrorIgnoringHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Ignore error
    }
}
