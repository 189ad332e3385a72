/*
 * Puts the offer state into loading before the offer request starts.
 */
package app.subscription.network

import app.ui.ComposeStatusViewLoading

suspend fun getOfferCoroutine(refNetworkOfferState: NetworkOfferState) {
    refNetworkOfferState.state.value = ComposeStatusViewLoading
}
