/*
 * Adapts a SubscriptionListener's onBack to a plain no-argument callback.
 */
package app.subscription.network

class BackFunctionReference(private val listener: SubscriptionListener) : () -> Unit {
    override fun invoke() {
        listener.onBack()
    }
}
