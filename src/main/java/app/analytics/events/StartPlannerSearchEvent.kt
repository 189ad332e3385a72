/*
 * Captures the full set of planner search settings when a search starts and flattens them into one
 * params map that is rebuilt on each read. Most values pass through unchanged, and only the
 * maximum speed is converted.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.tracking.TrackedEvent
import app.result.Distance

/**
 * Coordinates arrive as preformatted strings and battery levels as Ints, so neither is converted
 * here.
 */
class StartPlannerSearchEvent(
    val avoidTolls: Boolean,
    val avoidHighways: Boolean,
    val departure: String,
    val departureCoordinate: String,
    val arrival: String,
    val arrivalCoordinate: String,
    val departureBattery: Int,
    val arrivalBattery: Int,
    val maximumSpeed: Distance?,
    val waypointsCount: Int,
    val forcedSteps: List<Long>?,
    val forcedStepsCount: Int,
    val preferredNetworks: List<String>?,
    val excludedNetworks: List<String>?,
    val stepsMinimumBattery: Int,
    val preferChargemapPass: Boolean,
    val reduceSpeed: Boolean,
    val isAlternative: Boolean,
) : AnalyticsEvent(), TrackedEvent {

    override val name: String
        get() = "Start Planner Search"

    override val params: Map<String, Any?>
        get() = mapOf(
            "Avoid Tolls" to avoidTolls,
            "Avoid Highways" to avoidHighways,
            "Departure" to departure,
            "Departure Coordinate" to departureCoordinate,
            "Arrival" to arrival,
            "Arrival Coordinate" to arrivalCoordinate,
            "Departure Battery" to departureBattery,
            "Arrival Battery" to arrivalBattery,
            "Maximum Speed" to maximumSpeed?.inKilometers?.toInt(),
            "Waypoints Count" to waypointsCount,
            "Forced Steps" to forcedSteps,
            "Forced Steps Count" to forcedStepsCount,
            "Preferred Networks" to preferredNetworks,
            "Excluded Networks" to excludedNetworks,
            "Steps Minimum Battery" to stepsMinimumBattery,
            "Prefer Chargemap Pass" to preferChargemapPass,
            "Reduce Speed" to reduceSpeed,
            "Is Alternative" to isAlternative,
        )
}
