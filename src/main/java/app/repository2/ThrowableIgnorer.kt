/*
 * Throwable handler that does nothing, used as the default onError.
 */
package app.repository2

internal object ThrowableIgnorer : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) = Unit

}
