/*
 * Sets the view model's dialog flag and snackbar visibility to false; the collector and throwable
 * are never read.
 */
package app.subscription.network

import kotlinx.coroutines.flow.FlowCollector

class CancelSubscriptionErrorCoroutine(
    val viewModel: NetworkSubscriptionVM
) {
    suspend fun invoke(collector: FlowCollector<Unit>, value: Throwable) {
        viewModel.isDialogShown.value = false
        viewModel.snackbarState.visible.value = false
    }
}
