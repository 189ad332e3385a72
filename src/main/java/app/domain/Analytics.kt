/*
 * Each method stands for one tracked event and passes its properties as typed arguments. Nullable
 * arguments mark properties a caller may not have, which an implementation must accept.
 */
package app.domain

import app.model.ConnectorType
import app.result.Distance
import app.result.DistanceUnit
import app.result.SpeedUnit
import app.time.DateTime
import report.ReportReason

/**
 * The analytics calls the app makes; the start installs the implementation.
 */
interface Analytics {
    /**
     * operatorReported is nullable, unlike the other flags, so an implementation must handle three
     * states.
     */
    fun trackReport(reason: ReportReason, incidentDate: Double, hasComment: Boolean, hasRatings: Boolean, operatorReported: Boolean?, isAnonymous: Boolean)
    /**
     * Both the error code and the itinerary id may be missing on failure, whereas
     * trackPlannerSuccess requires a routeId.
     */
    fun trackPlannerFail(errorCode: Int?, itineraryId: String?, isAlternative: Boolean)
    fun trackPlannerSuccess(distance: Int, stepsCount: Int, waypointsCount: Int, forcedStepsCount: Int, routeId: String, isAlternative: Boolean)
    fun trackContactHelp(tags: List<String>)
    fun trackSimulatorSuccess(startDate: DateTime?, vehicleVersionId: Long, connectorType: ConnectorType, minimumBattery: Int, maximumBattery: Int)
    /**
     * durationMillis and connectorType may be null when the check-in lacks them; chargeDate is
     * always given.
     */
    fun trackCheckin(chargeDate: Double, durationMillis: Double?, hasVehicle: Boolean, connectorType: ConnectorType?, hasRatings: Boolean, hasComment: Boolean, hasRoaming: Boolean)
    fun trackRoute(unit: SpeedUnit)
    /**
     * The forced steps come both as a nullable list and as a separate count, so callers keep the
     * two consistent themselves. The network lists may be null.
     */
    fun trackPlannerSearch(
        departure: String, departureCoordinate: String, arrival: String, arrivalCoordinate: String,
        arrivalBattery: Int, departureBattery: Int, avoidTolls: Boolean, avoidHighways: Boolean,
        stepsMinimumBattery: Int, preferPass: Boolean, reduceSpeed: Boolean, distance: Distance?,
        waypointsCount: Int, forcedSteps: ArrayList<Int>?, forcedStepsCount: Int,
        excludedNetworks: ArrayList<String>?, preferredNetworks: ArrayList<String>?, isAlternative: Boolean
    )
    fun trackUnit(unit: DistanceUnit)
}
