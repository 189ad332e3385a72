/*
 * Zero-argument callback that reports false to the wrapped Boolean listener on each call.
 */
package app.schedule

class NotifyFalse(
    val callback: (Boolean) -> Unit
): () -> Unit {
    override fun invoke() {
        callback(false)
    }
}
