/*
 * Same as BackPressCallback: invoking it forwards to actions.onBack().
 */
package app.telrefen

class BackPressHandler(private val actions: TelreFenActions) : Function0<Unit> {
    override fun invoke() {
            actions.onBack()
    }
}
