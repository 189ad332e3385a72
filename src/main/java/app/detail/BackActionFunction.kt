/*
 * A callable that forwards each invocation to the listener's onBack.
 */
package app.detail

class BackActionFunction(
    private val listener: DetailListener
): () -> Unit {
    override fun invoke() {
        listener.onBack()
    }
}
