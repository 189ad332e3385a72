/*
 * Describes one station decoded from JSON with kotlinx.serialization, nesting ID/name references,
 * paginated lists of EVSEs, parkings and authentication methods, and a plain list of RFID passes.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails

import com.lorravo.multiplatform.api.apis.legacy.entities.PaginatedContentEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdEntity
import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdNameEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, administrative_state and need_authentication lack defaults, so decoding fails when any
 * of them is absent; every other key may be missing and then reads as null. Some properties differ
 * from their JSON keys, e.g. label becomes name and parkings becomes parking.
 */
@Serializable
data class StationEntity(
    @SerialName("id") val id: Long,
    @SerialName("administrative_state") val state: IdEntity,
    @SerialName("need_authentication") val needAuthentication: Boolean,
    @SerialName("is_free") val isFree: Boolean? = null,
    @SerialName("label") val name: String? = null,
    @SerialName("contributions") val contributions: String? = null,
    @SerialName("manufacturer") val manufacturer: IdNameEntity? = null,
    @SerialName("model") val model: IdNameEntity? = null,
    @SerialName("authentication_methods") val authenticationMethods: PaginatedContentEntity<IdEntity>? = null,
    @SerialName("rfid_passes") val RFIDPasses: List<IdNameEntity>? = null,
    @SerialName("evses") val evses: PaginatedContentEntity<StationEVSEEntity>? = null,
    @SerialName("parkings") val parking: PaginatedContentEntity<StationParkingDetailsEntity>? = null,
)
