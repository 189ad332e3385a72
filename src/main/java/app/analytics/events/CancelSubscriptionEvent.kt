/*
 * Cancellation event whose brand name and offer ID feed OfferEvent's shared parameter map.
 */
package app.analytics.events

class CancelSubscriptionEvent(
        private val offerBrandName: String,
        override val offerId: Long,
) : OfferEvent("Cancel Subscription") {
    override val brandName get() = offerBrandName
}
