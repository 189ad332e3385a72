/*
 * Describes the JSON body sent to get a charge estimate: the connector, EVSE, pool and vehicle
 * version IDs, an optional start date and a battery range.
 */
package com.lorravo.multiplatform.api.apis.charge_simulator.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetChargeEstimateRequest(
    @SerialName("connector_id") val connectorID: Long,
    @SerialName("evse_id") val evseID: Long,
    @SerialName("pool_id") val poolID: Long,
    @SerialName("vehicle_version_id") val vehicleVersionID: Long,
    @SerialName("start_date") val startDate: String?,
    @SerialName("battery_percents") val batteryPercents: BatteryPercents
) {

    /**
     * Holds min and max as unsigned integers, so negative values cannot be sent; nothing here
     * checks that min is at most max.
     */
    @Serializable
    data class BatteryPercents(
        @SerialName("min") val min: UInt,
        @SerialName("max") val max: UInt
    )

}
