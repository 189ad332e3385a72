/*
 * Callable object that forwards each invocation to the listener's onSavedContributionClick.
 */
package app.vellevik.ui

internal class SavedContributionClickReference(
    private val listener: VelleVikListener,
) : () -> Unit {
    override fun invoke() {
        listener.onSavedContributionClick()
    }
}
