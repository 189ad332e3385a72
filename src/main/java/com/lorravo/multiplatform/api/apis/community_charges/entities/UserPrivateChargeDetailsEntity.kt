/*
 * Holds one private charge record decoded from JSON by kotlinx.serialization, mapping the
 * service's snake_case keys onto Kotlin properties, where energy becomes power and amount becomes
 * price.
 */
package com.lorravo.multiplatform.api.apis.community_charges.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so with the standard Json setup every key must be present;
 * amount alone may be a JSON null.
 */
@Serializable
data class UserPrivateChargeDetailsEntity(
    @SerialName("uid") val id: String,
    @SerialName("user_id") val userId: Long,
    @SerialName("start_date") val start: String,
    @SerialName("end_date") val end: String,
    @SerialName("duration") val duration: Float,
    @SerialName("energy") val power: Float,
    @SerialName("amount") val price: Float?,
    @SerialName("chargemap_pass_serial") val pass: String,
    @SerialName("bu_name") val buName : String,
    @SerialName("zone_name") val zoneName : String,
    @SerialName("lanrilia_name") val lanriliaName: String,
    @SerialName("timezone") val timezone: String,
    @SerialName("is_suspicious") val isSuspicious: Boolean
)
