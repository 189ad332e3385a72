/*
 * Zero-argument callback that reports true to the wrapped Boolean listener on each call.
 */
package app.schedule

class NotifyTrue(
    val callback: (Boolean) -> Unit
): () -> Unit {
    override fun invoke() {
        callback(true)
    }
}
