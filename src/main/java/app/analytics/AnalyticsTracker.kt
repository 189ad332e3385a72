/*
 * Turns each Analytics tracking call into one event object and sends it at once. The tracker keeps
 * no state. Before calling send(), its methods only reshape their arguments, such as widening
 * numbers or converting a duration. The two unit-change methods also push the new unit as a user
 * property through ListenerDispatcher, after the event has been sent.
 */
package app.analytics

import app.model.ConnectorType
import app.result.Distance
import app.result.DistanceUnit
import app.result.SpeedUnit
import app.analytics.events.ContactHelpAction
import app.analytics.events.FailPlannerSearchEvent
import app.analytics.events.SentCheckinEvent
import app.analytics.events.SentReportEvent
import app.analytics.events.StartPlannerSearchEvent
import app.analytics.events.SuccessCyreRelEvent
import app.analytics.events.SuccessPlannerSearchEvent
import app.analytics.events.UpdateDistanceUnitEvent
import app.analytics.events.UpdateSpeedUnitEvent
import app.domain.Analytics
import report.ReportReason
import app.time.DateTime
import kotlin.time.Duration.Companion.seconds
import settings.DistanceUnitItem
import settings.SpeedUnitItem

/**
 * Being an object, one instance serves every Analytics caller. It has no fields, so separate calls
 * never share data and may come in any order.
 */
object AnalyticsTracker : Analytics {

    override fun trackReport(
        reason: ReportReason,
        incidentDate: Double,
        hasComment: Boolean,
        hasRatings: Boolean,
        operatorReported: Boolean?,
        isAnonymous: Boolean
    ) {
        SentReportEvent(reason, incidentDate, hasRatings, hasComment, operatorReported, isAnonymous).send()
    }

    override fun trackPlannerFail(errorCode: Int?, itineraryId: String?, isAlternative: Boolean) {
        FailPlannerSearchEvent(errorCode, itineraryId, isAlternative).send()
    }

    override fun trackPlannerSuccess(
        distance: Int,
        stepsCount: Int,
        waypointsCount: Int,
        forcedStepsCount: Int,
        routeId: String,
        isAlternative: Boolean
    ) {
        SuccessPlannerSearchEvent(distance, stepsCount, waypointsCount, forcedStepsCount, routeId, isAlternative).send()
    }

    override fun trackContactHelp(tags: List<String>) {
        ContactHelpAction(tags).send()
    }

    override fun trackSimulatorSuccess(
        startDate: DateTime?,
        vehicleVersionId: Long,
        connectorType: ConnectorType,
        minimumBattery: Int,
        maximumBattery: Int
    ) {
        // toUInt keeps the bit pattern. Battery levels from 0 to 100 pass through unchanged, while
        // a negative value such as -1 would arrive as 4294967295.
        SuccessCyreRelEvent(startDate, vehicleVersionId, connectorType, minimumBattery.toUInt(), maximumBattery.toUInt()).send()
    }

    override fun trackCheckin(
        chargeDate: Double,
        durationMillis: Double?,
        hasVehicle: Boolean,
        connectorType: ConnectorType?,
        hasRatings: Boolean,
        hasComment: Boolean,
        hasRoaming: Boolean
    ) {
        // The value is read as seconds and truncated to whole minutes, so 150.0 becomes 2.0. A
        // null duration stays null through the safe calls.
        val duration = durationMillis?.seconds?.inWholeMinutes?.toDouble()
        SentCheckinEvent(chargeDate, duration, hasVehicle, connectorType, hasRatings, hasComment, hasRoaming).send()
    }

    override fun trackRoute(unit: SpeedUnit) {
        UpdateSpeedUnitEvent(unit).send()
        // Runs after send(). It hands every listener registered in ListenerDispatcher a
        // SpeedUnitItem that wraps the same unit.
        ListenerDispatcher.dispatch(SpeedUnitItem(unit))
    }

    override fun trackPlannerSearch(
        departure: String,
        departureCoordinate: String,
        arrival: String,
        arrivalCoordinate: String,
        arrivalBattery: Int,
        departureBattery: Int,
        avoidTolls: Boolean,
        avoidHighways: Boolean,
        stepsMinimumBattery: Int,
        preferPass: Boolean,
        reduceSpeed: Boolean,
        distance: Distance?,
        waypointsCount: Int,
        forcedSteps: ArrayList<Int>?,
        forcedStepsCount: Int,
        excludedNetworks: ArrayList<String>?,
        preferredNetworks: ArrayList<String>?,
        isAlternative: Boolean
    ) {
        // Arguments are passed to the event by name. forcedSteps is widened to Long element by
        // element, and a null list stays null.
        StartPlannerSearchEvent(
            avoidTolls = avoidTolls,
            avoidHighways = avoidHighways,
            departure = departure,
            departureCoordinate = departureCoordinate,
            arrival = arrival,
            arrivalCoordinate = arrivalCoordinate,
            arrivalBattery = arrivalBattery,
            departureBattery = departureBattery,
            maximumSpeed = distance,
            waypointsCount = waypointsCount,
            forcedSteps = forcedSteps?.map { it.toLong() },
            forcedStepsCount = forcedStepsCount,
            excludedNetworks = excludedNetworks,
            preferredNetworks = preferredNetworks,
            stepsMinimumBattery = stepsMinimumBattery,
            preferChargemapPass = preferPass,
            reduceSpeed = reduceSpeed,
            isAlternative = isAlternative
        ).send()
    }

    override fun trackUnit(unit: DistanceUnit) {
        UpdateDistanceUnitEvent(unit).send()
        // Same order as trackRoute: the event is sent first, then listeners receive a
        // DistanceUnitItem for the new unit.
        ListenerDispatcher.dispatch(DistanceUnitItem(unit))
    }
}
