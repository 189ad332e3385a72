/*
 * Sets the view model's dialog flag to true, leaving the collector untouched.
 */
package app.subscription.network

import kotlinx.coroutines.flow.FlowCollector

class CancelSubscriptionSuccessCoroutine(
    val viewModel: NetworkSubscriptionVM
) {
    suspend fun invoke(collector: FlowCollector<Unit>) {
        viewModel.isDialogShown.value = true
    }
}
