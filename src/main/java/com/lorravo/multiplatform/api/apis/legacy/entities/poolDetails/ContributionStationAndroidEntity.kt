/*
 * Holds a station's Android-specific model, manufacturer and authentication method ids as a
 * serializable data class compared by value.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails

import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdNameEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The model and manufacturer may be absent from input, but the authentication methods list is
 * required.
 */
@Serializable
data class ContributionStationAndroidEntity(
    @SerialName("charging_station_model_android") val model: IdNameEntity? = null,
    @SerialName("charging_station_manufacturer_android") val manufacturer: IdNameEntity? = null,
    @SerialName("authentication_methods_android") val authenticationMethods: List<IdEntity>
)
