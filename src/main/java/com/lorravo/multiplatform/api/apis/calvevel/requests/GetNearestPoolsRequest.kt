/*
 * Holds the parameters of a nearest-pools query as a kotlinx.serialization data class: a
 * coordinate, an offset and limit for paging, and optional filters. Each property is bound to its
 * wire key through @SerialName, so renaming a Kotlin property leaves the encoded key unchanged.
 */
package com.lorravo.multiplatform.api.apis.calvevel.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so every constructor call must pass all twenty arguments, nulls
 * included. Several wire keys differ from the property names: minimumRating is sent as rating, and
 * the list keys end in [].
 */
@Serializable
data class GetNearestPoolsRequest(
  @SerialName("latitude") val latitude: Double,
  @SerialName("longitude") val longitude: Double,
  @SerialName("offset") val offset: Int,
  @SerialName("limit") val limit: Int,
  @SerialName("minimum_power") val minimumPower: Int?,
  @SerialName("rating") val minimumRating: Int?,
  @SerialName("connector_type[]") val connectorTypes: List<Long>?,
  @SerialName("location_type[]") val locationTypes: List<Long>?,
  @SerialName("amenity[]") val amenities: List<String>?,
  @SerialName("network[]") val includedNetworks: List<Long>?,
  @SerialName("ignored_network[]") val excludedNetworks: List<Long>?,
  @SerialName("hide_person") val isFilterPersonEnabled: Boolean?,
  @SerialName("hide_out_of_order") val isFilterHSEnabled: Boolean?,
  @SerialName("is_free") val isFilterFreeEnabled: Boolean?,
  @SerialName("is_always_open") val isFilterAlwaysOpenEnabled: Boolean?,
  @SerialName("can_charge_with_chargemap") val isFilterPassEnabled: Boolean?,
  @SerialName("can_remote_start_charge") val isFilterTelreFenEnabled: Boolean?,
  @SerialName("minimum_promotion_percentage_discount") val minimumPromotionPercentageDiscount: UInt?,
  @SerialName("is_priced_per_kwh") val isOnlyKilowattHourEnabled: Boolean?,
  @SerialName("maximum_price_per_kwh") val maxKilowattHourPrice: Int?,
)
