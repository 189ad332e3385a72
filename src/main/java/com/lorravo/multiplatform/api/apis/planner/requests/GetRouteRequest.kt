/*
 * Defines the route-planning request body for kotlinx.serialization. Every property is tied to a
 * snake_case JSON key through @SerialName.
 */
package com.lorravo.multiplatform.api.apis.planner.requests

import com.lorravo.multiplatform.api.apis.planner.entities.SavedRouteRequestNetwork
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Kotlin property excludedNetworks is written under the key "avoided_networks", so renaming it
 * must keep that key. Properties without defaults, such as both instruction lists and the boolean
 * flags, are required when decoding. Nullable properties that default to null may be absent, and
 * they are left out of the output unless the Json instance sets encodeDefaults.
 */
@Serializable
@Suppress("LongParameterList")
data class GetRouteRequest(
  @SerialName("departure")
  val departure: GetRouteRequestStep,
  @SerialName("arrival")
  val arrival: GetRouteRequestStep,
  @SerialName("vehicle_version_id")
  val vehicleVersionId: Long,
  @SerialName("use_tolls")
  val useTolls: Boolean,
  @SerialName("use_highways")
  val useHighways: Boolean,
  @SerialName("load_weight")
  val loadWeight: Int? = null,
  @SerialName("max_speed")
  val maxSpeed: Double? = null,
  @SerialName("instructions")
  val instructions: List<RouteInstruction>,
  @SerialName("unsorted_instructions")
  val unsortedInstructions: List<RouteInstruction>,
  @SerialName("preferred_networks")
  val preferredNetworks: List<Long>? = null,
  @SerialName("avoided_networks")
  val excludedNetworks: List<Long>? = null,
  @SerialName("networks")
  val networks: List<SavedRouteRequestNetwork>? = null,
  @SerialName("reduce_speed")
  val reduceSpeed: Boolean,
  @SerialName("prefer_chargemap_pass_compatible")
  val preferChargemapPassCompatible: Boolean,
  @SerialName("steps_minimum_energy")
  val stepsMinimumEnergy: Int,
  @SerialName("vehicle_custom_consumption")
  val vehicleCustomConsumption: Double? = null,
)
