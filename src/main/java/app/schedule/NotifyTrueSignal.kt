/*
 * Zero-argument callback that passes true to the wrapped Boolean listener on each call.
 */
package app.schedule

class NotifyTrueSignal(
    val callback: (Boolean) -> Unit
): () -> Unit {
    override fun invoke() {
        callback(true)
    }
}
