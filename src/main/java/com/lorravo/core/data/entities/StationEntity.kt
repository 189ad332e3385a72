/*
 * Describes one station as read from JSON. The id, administrative state and authentication flag
 * are required, and every other property may be absent or null. Several properties use different
 * JSON names: for example, name comes from label and parking comes from parkings.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationEntity(
    val id: String,
    @Json(name = "administrative_state")
    val state: AdministrativeStateEntity,
    @Json(name = "need_authentication")
    val needAuthentication: Boolean,
    @Json(name = "is_free")
    val isFree: Boolean?,
    @Json(name = "label")
    val name: String?,
    @Json(name = "contributions")
    val contributions: String?,
    val manufacturer: StationManufacturerEntity?,
    val model: StationModelEntity?,
    @Json(name = "authentication_methods")
    val authenticationMethods: StationAuthenticationMethodsEntity?,
    @Json(name = "rfid_passes")
    val RFIDPasses: List<RFIDPassEntity>?,
    @Json(name = "evses")
    val evses: StationEVSEsEntity?,
    @Json(name = "parkings")
    val parking: StationParkingsEntity?
)
