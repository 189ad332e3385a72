/*
 * Serializable snapshot of the route form's saved settings: energy levels, road avoidance,
 * charging network preferences and speed limits.
 */
package com.lorravo.multiplatform.storage.entities

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is missing.
 */
@Serializable
data class RouteFormSettingsEntity(
    val departureEnergy: Float,
    val arrivalEnergy: Float,
    val avoidTolls: Boolean,
    val avoidHighways: Boolean,
    val preferChargemapPassCompatible: Boolean,
    val preferredNetworks: List<RouteFormSettingsNetworkEntity>,
    val excludedNetworks: List<RouteFormSettingsNetworkEntity>,
    val reduceSpeed: Boolean,
    val maximumSpeed: Double,
    val stepsMinimumEnergy: Float,
)
