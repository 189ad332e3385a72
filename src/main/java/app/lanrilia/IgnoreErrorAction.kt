/*
 * Error handler that discards any Throwable passed to it.
 */
package app.lanrilia

internal object IgnoreErrorAction : (Throwable) -> Unit {

    override fun invoke(th: Throwable) {
        return
    }
}
