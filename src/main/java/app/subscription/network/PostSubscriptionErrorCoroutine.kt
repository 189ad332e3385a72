/*
 * Lowers the posting flag when a subscription request fails.
 */
package app.subscription.network

suspend fun postSubscriptionErrorCoroutine(viewModel: NetworkSubscriptionVM) {
    viewModel.postingState.value = false
}
