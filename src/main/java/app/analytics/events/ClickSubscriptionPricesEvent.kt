package app.analytics.events

/**
 * The name is passed to OfferEvent; the offer fields are overridden here.
 */
class ClickSubscriptionPricesEvent(
    override val offerBrandName: String,
    override val offerId: Long,
) : OfferEvent(name = "Click Subscription Prices")
