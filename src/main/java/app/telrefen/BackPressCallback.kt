/*
 * Adapts the back action into a no-argument function that calls onBack.
 */
package app.telrefen

class BackPressCallback(private val actions: TelreFenActions) : Function0<Unit> {
    override fun invoke() {
        actions.onBack()
    }
}
