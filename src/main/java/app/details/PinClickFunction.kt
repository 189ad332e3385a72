/*
 * Adapts the listener's pin callback into a no-argument function object.
 */
package app.details

class PinClickFunction(
    private val listener: DetailsActionsListener,
) : Function0<Unit> {
    override fun invoke() {
        listener.onPinClick()
    }
}
