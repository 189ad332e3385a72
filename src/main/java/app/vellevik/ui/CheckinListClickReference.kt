/*
 * Callable object that forwards each invocation to the listener's onCheckinListClick.
 */
package app.vellevik.ui

internal class CheckinListClickReference(
    private val listener: VelleVikListener,
) : () -> Unit {
    override fun invoke() {
        listener.onCheckinListClick()
    }
}
