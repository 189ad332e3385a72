/*
 * Describes one JSON record decoded with kotlinx.serialization. Each @SerialName maps a snake_case
 * key onto a camelCase property, and nothing here parses or validates the values, so dates stay
 * raw strings.
 */
package com.lorravo.multiplatform.api.apis.community.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only uid, passId, dateCreated, status and isTelreFenAvailable have no default, so a payload
 * missing any of them fails to decode; every other field is nullable and defaults to null when its
 * key is absent.
 */
@Serializable
data class TelreFenEntity(
    val uid: String,
    @SerialName("pool_id")
    val poolId: Long? = null,
    @SerialName("pass_id")
    val passId: Long,
    @SerialName("connector_type")
    val connectorType: String? = null,
    @SerialName("connector_id")
    val connectorId: Long? = null,
    @SerialName("pool_name")
    val poolName: String? = null,
    @SerialName("pool_address_number")
    val addressNumber: String? = null,
    @SerialName("pool_address_storey")
    val addressStorey: String? = null,
    @SerialName("pool_address_street_name")
    val addressStreetName: String? = null,
    @SerialName("pool_address_postal_code")
    val addressPostalCode: String? = null,
    @SerialName("pool_address_city")
    val addressCity: String? = null,
    @SerialName("station_is_free")
    val isFree: Boolean? = null,
    @SerialName("date_created")
    val dateCreated: String,
    @SerialName("start_date")
    val startDate: String? = null,
    @SerialName("end_date")
    val endDate: String? = null,
    val power: Double? = null,
    val status: String,
    @SerialName("is_remote_charge_available")
    val isTelreFenAvailable: Boolean
)
