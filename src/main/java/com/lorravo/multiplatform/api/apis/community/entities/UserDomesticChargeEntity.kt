/*
 * Decodes one JSON record with kotlinx.serialization, renaming snake_case keys such as taxed_price
 * to camelCase properties.
 */
package com.lorravo.multiplatform.api.apis.community.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so each key must appear in the JSON for decoding to succeed.
 */
@Serializable
data class UserDomesticChargeEntity(
	val id: Long,
	val date: String,
	@SerialName("taxed_price")
	val price: Int,
	@SerialName("refund_status")
	val refundStatus: String,
	@SerialName("zone_name")
	val zoneName: String,
	@SerialName("lanrilia_name")
	val lanriliaName: String,
)
