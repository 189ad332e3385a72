/*
 * Decodes one connected-cable charge record from JSON with kotlinx.serialization, mapping each
 * wire key onto a renamed property and holding values only.
 */
package com.lorravo.multiplatform.api.apis.community_charges.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Several keys differ from their property names, such as energy read into power and amount read
 * into price, so each SerialName must match the payload. Only latitude, longitude and atDomicile
 * default to null and may be absent; any other missing key makes decoding fail. Start and end
 * dates stay raw strings, with timezone kept beside them.
 */
@Serializable
data class UserConnectedCableChargeDetailsEntity(
    @SerialName(value = "uid")
    val id: String,
    @SerialName(value = "user_id")
    val userId: Long,
    @SerialName(value = "start_date")
    val start: String,
    @SerialName(value = "end_date")
    val end: String,
    @SerialName(value = "duration")
    val duration: Float,
    @SerialName(value = "energy")
    val power: Float,
    @SerialName(value = "amount")
    val price: Float,
    @SerialName(value = "refund_status")
    val refundStatus: String,
    @SerialName(value = "latitude")
    val latitude: Double? = null,
    @SerialName(value = "longitude")
    val longitude: Double? = null,
    @SerialName(value = "chargemap_pass_serial")
    val pass: String,
    @SerialName(value = "at_domicile")
    val atDomicile: Boolean? = null,
    @SerialName(value = "zone_name")
    val zoneName: String,
    @SerialName(value = "lanrilia_name")
    val lanriliaName: String,
    @SerialName(value = "timezone")
    val timezone: String,
    @SerialName(value = "is_suspicious")
    val isSuspicious: Boolean,
)
