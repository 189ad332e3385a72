/*
 * Holds one rating decoded from JSON: id and global_note are required integers, while the
 * material, price, location and security notes and the comment fall back to null when their keys
 * are absent.
 */
package com.lorravo.multiplatform.api.apis.community_feedbacks.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RatingEntity(
    @SerialName("id") val id: Int,
    @SerialName("global_note") val globalNote: Int,
    @SerialName("material_note") val materialNote: Int? = null,
    @SerialName("price_note") val priceNote: Int? = null,
    @SerialName("location_note") val locationNote: Int? = null,
    @SerialName("security_note") val securityNote: Int? = null,
    @SerialName("comment") val comment: String? = null
)
