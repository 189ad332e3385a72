/*
 * Error callback that discards the throwable and does nothing.
 */
package app.subscription.network

object IgnoreErrorLambda : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
