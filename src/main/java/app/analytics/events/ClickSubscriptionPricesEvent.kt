/*
 * Prices click offer event; passes its fixed name to OfferEvent and overrides brand and offer id.
 */
package app.analytics.events

class ClickSubscriptionPricesEvent(
    override val brandName: String,
    override val offerId: Long,
) : OfferEvent("Click Subscription Prices")
