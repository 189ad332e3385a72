/*
 * Holds one public charge record decoded from JSON, which nests a pool object decoded as
 * UserChargeDetailsPoolEntity and lacks the private record's business-unit, zone and lanrilia
 * names.
 */
package com.lorravo.multiplatform.api.apis.community_charges.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Here amount is non-nullable, so a null fails decoding; timezone is the only optional key and
 * falls back to an empty string when absent.
 */
@Serializable
data class UserPublicChargeDetailsEntity(
    @SerialName("uid") val id: String,
    @SerialName("user_id") val userId: Long,
    @SerialName("pool") val pool : UserChargeDetailsPoolEntity,
    @SerialName("start_date") val start: String,
    @SerialName("end_date") val end: String,
    @SerialName("duration") val duration: Float,
    @SerialName("energy") val power: Float,
    @SerialName("amount") val price: Float,
    @SerialName("chargemap_pass_serial") val pass: String,
    @SerialName("timezone") val timezone: String = "",
    @SerialName("is_suspicious") val isSuspicious: Boolean
)
