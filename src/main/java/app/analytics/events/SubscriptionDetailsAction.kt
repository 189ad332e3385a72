package app.analytics.events

/**
 * Event triggered when viewing the details of a subscription.
 *
 * @param offerBrandName The brand name of the subscription offer.
 */
class SubscriptionDetailsAction(
    private val offerBrandName: String,
    private val duration: Long
) : OfferEvent("View Subscription Details") {

    /**
     * The brand name is returned unchanged from the constructor.
     */
    override val brandName: String get() = offerBrandName

    /**
     * The offer id reported here is the duration value passed at construction.
     */
    override val offerId: Long get() = duration
}
