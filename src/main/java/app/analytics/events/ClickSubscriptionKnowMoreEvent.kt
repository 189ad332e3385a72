/*
 * Offer event: its name goes to OfferEvent, and brandName and offerId come from the constructor.
 */
package app.analytics.events

class ClickSubscriptionKnowMoreEvent(
    override val brandName: String,
    override val offerId: Long,
) : OfferEvent("Click Subscription Know More")
