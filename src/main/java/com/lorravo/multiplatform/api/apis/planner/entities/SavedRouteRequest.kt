/*
 * Models a stored route-planning request for kotlinx.serialization, binding each property to a
 * snake_case JSON key through @SerialName, reusing the request step and instruction types, and
 * nesting SavedRouteRequestNetwork entries for networks.
 */
package com.lorravo.multiplatform.api.apis.planner.entities

import com.lorravo.multiplatform.api.apis.planner.requests.GetRouteRequestStep
import com.lorravo.multiplatform.api.apis.planner.requests.RouteInstruction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Departure, arrival, both toll and highway flags, and instructions have no default, so decoding
 * fails when their keys are absent; every other property defaults to null. The excludedNetworks
 * property maps to the avoided_networks key.
 */
@Serializable
data class SavedRouteRequest(
    @SerialName("departure") val departure: GetRouteRequestStep,
    @SerialName("arrival") val arrival: GetRouteRequestStep,
    @SerialName("use_tolls") val useTolls: Boolean,
    @SerialName("use_highways") val useHighways: Boolean,
    @SerialName("reduce_speed") val reduceSpeed: Boolean? = null,
    @SerialName("prefer_chargemap_pass_compatible") val preferChargemapPassCompatible: Boolean? = null,
    @SerialName("steps_minimum_energy") val stepsMinimumEnergy: Int? = null,
    @SerialName("load_weight") val loadWeight: Int? = null,
    @SerialName("max_speed") val maxSpeed: Double? = null,
    @SerialName("instructions") val instructions: List<RouteInstruction>,

    @SerialName("preferred_networks") val preferredNetworks: List<Long>? = null,
    @SerialName("avoided_networks") val excludedNetworks: List<Long>? = null,
    @SerialName("networks") val networks: List<SavedRouteRequestNetwork>? = null,

    @SerialName("vehicle_custom_consumption") val vehicleCustomConsumption: Double? = null,
)
