/*
 * Records the filter settings a user applied: minimum power, connector, amenity, network and
 * rating lists, several on/off switches, an optional discount and an optional maximum kWh price.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import s20.r_2
import tracking.TrackedEvent

/**
 * Each of the sixteen constructor values maps to exactly one params key; only referrer and
 * discount are converted on the way.
 */
internal class SetFiltersEvent(
        val minimumPower: Int,
        val passCompatibility: Boolean,
        val hideIndividuals: Boolean,
        val freeStationsOnly: Boolean,
        val openOnly247: Boolean,
        val highwaysOnly: Boolean,
        val excludeHs: Boolean,
        val connectors: List<String>,
        val amenities: List<String>,
        val excludedNetworks: List<String>,
        val includedNetworks: List<String>,
        val rating: List<Int>,
        val referrer: Filters.FilterReferrer,
        val discount: r_2?,
        val isPricedPerKwh: Boolean,
        val maximumKwhPrice: Int?,
) : AnalyticsEvent(), TrackedEvent {
    override val name = "Set Filters"

    /**
     * Lists go in as whole values and referrer as its constant name; discount?.a yields null when
     * discount is null, so "% Discount" can be null, as can "Maximum kWh Price".
     */
    override val params get() = mapOf(
            "Minimum Power" to minimumPower,
            "Pass Compatibility" to passCompatibility,
            "Connectors" to connectors,
            "Amenities" to amenities,
            "Excluded Networks" to excludedNetworks,
            "Included Networks" to includedNetworks,
            "Rating" to rating,
            "Exclude HS" to excludeHs,
            "Hide Individuals" to hideIndividuals,
            "Free Stations Only" to freeStationsOnly,
            "24/7 Open Only" to openOnly247,
            "Highways Only" to highwaysOnly,
            "Referrer" to referrer.name,
            "% Discount" to discount?.a,
            "Is Priced Per kWh" to isPricedPerKwh,
            "Maximum kWh Price" to maximumKwhPrice
    )
}
