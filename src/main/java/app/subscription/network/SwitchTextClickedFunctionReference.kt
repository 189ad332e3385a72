/*
 * Adapts the listener's switch-text handler to a no-argument callback.
 */
package app.subscription.network

class SwitchTextClickedFunctionReference(private val listener: SubscriptionListener) : () -> Unit {
    override fun invoke() {
        listener.onSwitchTextClicked()
    }
}
