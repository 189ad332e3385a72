/*
 * Models one step of a planned route for kotlinx.serialization, mapping snake_case JSON keys onto
 * polyline- and charge-prefixed properties. Only kind is required; every other key may be missing.
 */
package com.lorravo.multiplatform.api.apis.planner.entities

import com.lorravo.multiplatform.api.entities.LocationEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.RouteConnectorEntity

/**
 * Renaming a property with a SerialName, such as polylineDistance, keeps the JSON key distance.
 * Changing the SerialName changes the key. An absent requested_by_user decodes to false, and every
 * other absent key decodes to null.
 */
@Serializable
data class RouteInstructionEntity(
    val kind: String,
    val title: String? = null,
    val subtitle: String? = null,
    val coordinates: LocationEntity? = null,
    val energy: EnergyEntity? = null,
    @SerialName("distance") val polylineDistance: Int? = null,
    @SerialName("reduced_speed") val reducedSpeed: Float? = null,
    @SerialName("travel_time") val polylineDuration: Int? = null,
    @SerialName("embed_tolls") val polylineTolls: Boolean? = null,
    val polyline: String? = null,
    @SerialName("network_id") val networkId: Long? = null,
    @SerialName("connector") val chargeConnector: RouteConnectorEntity? = null,
    @SerialName("duration") val chargeDuration: Int? = null,
    @SerialName("start_energy") val chargeStartEnergy: EnergyEntity? = null,
    @SerialName("end_energy") val chargeEndEnergy: EnergyEntity? = null,
    @SerialName("pool") val chargePool: RoutePoolEntity? = null,
    @SerialName("requested_by_user") val requestedByUser: Boolean = false,
    val settings: RouteInstructionSettingsEntity? = null
)
