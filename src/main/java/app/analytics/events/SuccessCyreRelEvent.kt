/*
 * Reports a success under the name "Success Charge Simulator", with the start date, vehicle
 * version, connector type and battery bounds.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.tracking.TrackedEvent
import app.model.ConnectorType
import app.time.DateTime

class SuccessCyreRelEvent(
    val startDate: DateTime?,
    val vehicleVersionId: Long,
    val connectorType: ConnectorType,
    val minimumBattery: UInt,
    val maximumBattery: UInt,
) : AnalyticsEvent(), TrackedEvent {

    override val name: String
        get() = "Success Charge Simulator"

    override val params: Map<String, Any?>
        get() = mapOf(
            "Start Date" to startDate,
            "Vehicle Version Id" to vehicleVersionId,
            "Connector Type" to connectorType,
            "Minimum Battery" to minimumBattery,
            "Maximum Battery" to maximumBattery,
        )
}
