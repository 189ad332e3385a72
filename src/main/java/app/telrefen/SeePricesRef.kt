/*
 * Click callback object that forwards each call to the listener's rate action.
 */
package app.telrefen

internal class SeePricesRef(
    private val listener: TelreFenActions
) : () -> Unit {
    override fun invoke() {
        listener.onRateClick()
    }
}
