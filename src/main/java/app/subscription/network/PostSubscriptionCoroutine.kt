/*
 * Raises the posting flag when a subscription request begins.
 */
package app.subscription.network

suspend fun postSubscriptionCoroutine(viewModel: NetworkSubscriptionVM) {
    viewModel.postingState.value = true
}
