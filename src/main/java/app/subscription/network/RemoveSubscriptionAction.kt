/*
 * Drops every subscription whose id equals subscriptionId from the session user's list, then
 * stores a copied user holding the filtered list back in the session.
 */
package app.subscription.network

import app.session.UserSession

class RemoveSubscriptionAction(
    val subscriptionId: Long
): (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val user = UserSession.user.value

        // With a null session user the call does nothing; an id matching no entry leaves the list
        // unchanged.
        if (user != null) {
            val subscriptions = user.subscriptions

            val updatedList = subscriptions.subscriptions
                .filter {
                    subscriptionId != it.id
                }

            val updatedSubscriptions = subscriptions.copy(
                subscriptions = updatedList
            )

            UserSession.user.value = user.copy(subscriptions = updatedSubscriptions)
        }
    }
}
