/*
 * Error handler that discards every Throwable; observeEvents passes it to collectResult.
 */
package app.dialogs

object IgnoreThrowable : (Throwable) -> Unit { override fun invoke(throwable: Throwable) {} }
