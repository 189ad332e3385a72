/*
 * Callable object that forwards each invocation to the listener's onBack.
 */
package community.contribution.photo

internal class BackActionReference(
    private val listener: PhotoUploadListener,
) : () -> Unit {
    override fun invoke() {
        listener.onBack()
    }
}
