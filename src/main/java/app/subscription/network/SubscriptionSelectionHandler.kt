/*
 * Records a picked subscription in three view model fields in one call — entry, id and offer code
 * — so they stay in step.
 */
package app.subscription.network

import app.subscriptions.ArchiveEntry

class SubscriptionSelectionHandler(private val viewModel: NetworkSubscriptionVM) : (ArchiveEntry) -> Unit {
    override fun invoke(subscription: ArchiveEntry) {
        viewModel.selectedSubscription.value = subscription
        viewModel.selectedSubscriptionId = subscription.id
        viewModel.selectedSubscriptionState.value = subscription.offerCode
    }
}
