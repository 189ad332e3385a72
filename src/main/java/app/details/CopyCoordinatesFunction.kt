/*
 * Adapts the listener's copy-coordinates callback into a no-argument function object.
 */
package app.details

class CopyCoordinatesFunction(
    private val listener: DetailsActionsListener,
) : Function0<Unit> {
    override fun invoke() {
        listener.onCopyCoordinatesClick()
    }
}
