/*
 * Serializable address that maps snake_case JSON keys onto Kotlin properties, such as postal_code
 * onto zip.
 */
package com.lorravo.multiplatform.api.apis.planner.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so absent keys still decode.
 */
@Serializable
data class RouteChargeAddressEntity(
    @SerialName("postal_code") val zip: String? = null,
    @SerialName("city") val city: String? = null,
    @SerialName("street_name") val streetName: String? = null,
    @SerialName("street_number") val number: String? = null,
    @SerialName("country_name") val countryName: String? = null,
)
