/*
 * Click action that posts the prefixed network subscribe event, wrapping the offer model in a
 * DetailsState.
 */
package app.ui.subscription

import app.models.DetailsState
import app.offer.OfferModel
import app.util.helpers.postPrefixedEvent

public class NetworkSubscribeAction: () -> Unit {
    /**
     * Set once in the constructor, so every call sends this same model.
     */
    private final val network: OfferModel
    override fun invoke() {
        postPrefixedEvent("NetworkSubscribeEvent", DetailsState(network))
    }

    // The label is accepted but not kept.
    public constructor(network: OfferModel, label: String?) {
        this.network = network
    }
}
