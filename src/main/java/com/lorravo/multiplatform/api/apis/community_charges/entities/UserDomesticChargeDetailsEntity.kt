/*
 * Decodes one domestic charge record from JSON, using the same keys and renamings as the
 * connected-cable entity but without coordinates or the at_domicile flag.
 */
package com.lorravo.multiplatform.api.apis.community_charges.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every key must be present in the payload or decoding fails; the
 * order of keys in the JSON does not matter because fields are matched by SerialName.
 */
@Serializable
data class UserDomesticChargeDetailsEntity(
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
    @SerialName(value = "chargemap_pass_serial")
    val pass: String,
    @SerialName(value = "refund_status")
    val refundStatus: String,
    @SerialName(value = "zone_name")
    val zoneName: String,
    @SerialName(value = "lanrilia_name")
    val lanriliaName: String,
    @SerialName(value = "timezone")
    val timezone: String,
    @SerialName(value = "is_suspicious")
    val isSuspicious: Boolean,
)
