/*
 * Error callback that prints the throwable's stack trace and does nothing else.
 */
package login

object PrintStackTraceAction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
