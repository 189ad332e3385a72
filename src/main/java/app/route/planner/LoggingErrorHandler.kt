/*
 * Error callback that prints the throwable's stack trace, then passes it to onError.
 */
package app.route.planner

internal class LoggingErrorHandler(
    private val onError: (Throwable) -> Unit,
) : Function1<Throwable, Unit> {
    override operator fun invoke(error: Throwable) {
        error.printStackTrace()
        this.onError.invoke(error)
    }
}
