/*
 * Adapts the listener's auto-renew handler to a Boolean switch callback.
 */
package app.subscription.network

class SwitchClickedFunctionReference(private val listener: SubscriptionListener) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        listener.onAutoRenewChanged(checked)
    }
}
