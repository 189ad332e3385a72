/*
 * Serializable record of a contributed charging station, decoded from JSON whose snake_case keys
 * are mapped onto camelCase properties by SerialName.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The three IDs default to null and may be missing from the input; every other property has no
 * default, so decoding fails when its key is absent.
 */
@Serializable
data class ContributionStationEntity(
    @SerialName("id")
    val stationID: Long? = null,
    @SerialName("charging_station_model_id")
    val modelID: Long? = null,
    @SerialName("charging_station_manufacturer_id")
    val manufacturerID: Long? = null,
    @SerialName("is_free")
    val isFree: Boolean,
    @SerialName("need_authentication")
    val needAuthentication: Boolean,
    @SerialName("authentication_methods_ids")
    val authenticationMethodsIds: List<Long>,
    val parkings: List<StationParkingEntity>,
    val connectors: List<ContributionConnectorEntity>,
    val android: ContributionStationAndroidEntity,
)
