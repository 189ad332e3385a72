/*
 * Posts a successfully loaded offer to NetworkOfferActivity, wrapped in a NetworkViewState.
 */
package app.subscription.network

import app.offer.OfferModel
import app.ui.state.NetworkViewState
import com.lorravo.feature.subscriptions.networks.activity.NetworkOfferActivity
import app.util.helpers.postTypedEvent

object OpenOfferLambda : (OfferModel) -> Unit {
    override fun invoke(it: OfferModel) {
        postTypedEvent(NetworkOfferActivity::class, NetworkViewState(it))
    }
}
