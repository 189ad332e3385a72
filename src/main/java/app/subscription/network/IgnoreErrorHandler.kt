/*
 * A function object that accepts any throwable and discards it without effect.
 */
package app.subscription.network

internal object IgnoreErrorHandler: (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit
}
