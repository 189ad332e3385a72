/*
 * Describes a request for the pools inside a map viewport, as a kotlinx.serialization class whose
 * SerialName annotations set each wire key. The required viewportNW and viewportSE corner strings
 * frame the area. Optional NW[] and SE[] lists carry further corner values. The nullable fields
 * after them are filters, and keys ending in [] hold list values.
 */
package com.lorravo.multiplatform.api.apis.calvevel.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so every argument, including each nullable filter, must be passed at
 * construction. minimumPromotionPercentageDiscount is a UInt, so it can never be negative.
 */
@Serializable
data class GetMapPoolsRequest(
    // Bounds
    @SerialName("viewportNW") val boundsNorthWest: String,
    @SerialName("viewportSE") val boundsSouthEast: String,
    @SerialName("NW[]") val northWests: List<String>?,
    @SerialName("SE[]") val southEasts: List<String>?,

    // Filters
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
    @SerialName("vehicle_version_id") val vehicleVersionID: Long?,
)
