/*
 * Describes one station in a pool detail and maps snake_case JSON keys to property names through
 * @Json. Only id and state are non-nullable. The highlighted_passes and third_party_passes lists
 * both hold PoolDetailRFIDPassEntity.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PoolDetailStationEntity(
    val id: String,
    @Json(name = "administrative_state") val state: PoolDetailAdministrativeStateEntity,
    @Json(name = "is_free") val isFree: Boolean?,
    val manufacturer: StationManufacturerEntity?,
    val model: StationModelEntity?,
    @Json(name = "authentication_methods")
    val authenticationMethods: List<PoolDetailAuthenticationMethodEntity>?,
    @Json(name = "highlighted_passes")
    val chargemapPasses: List<PoolDetailRFIDPassEntity>?,
    @Json(name = "third_party_passes")
    val otherPasses: List<PoolDetailRFIDPassEntity>?,
    @Json(name = "connectors")
    val connectors: List<PoolDetailConnectorEntity>?,
)
