/*
 * Click callback object that forwards each call to the listener's stop action.
 */
package app.telrefen

internal class OnFabClickedRef(
    private val listener: TelreFenActions
) : () -> Unit {
    override fun invoke() {
        listener.onStopClick()
    }
}
