package app.analytics.events

/** The subscription details of an offer were shown. */
class ViewSubscriptionDetailsEvent(
    override val brandName: String,
    override val offerId: Long,
) : OfferEvent("View Subscription Details")
