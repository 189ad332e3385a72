/*
 * Offer event "Subscription Success"; its brand name and offer ID fill OfferEvent's shared
 * parameters.
 */
package app.analytics.events

class SubscriptionSuccessEvent(
        private val offerBrandName: String,
        override val offerId: Long,
) : OfferEvent("Subscription Success") {
    override val brandName get() = offerBrandName
}
