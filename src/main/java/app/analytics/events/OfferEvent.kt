/*
 * Subclasses pass a name and supply offerId and brandName; the final name and params give every
 * offer event the same two keys.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import tracking.TrackedEvent

abstract class OfferEvent(private val eventName: String) : AnalyticsEvent(), TrackedEvent {
    final override val name get() = eventName
    abstract val offerId: Long
    abstract val brandName: String
    final override val params get() = mapOf("Brand Name" to brandName, "Offer ID" to offerId)
}
