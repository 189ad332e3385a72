/*
 * Holds a station nested in feedback JSON; its label key fills name, which is null when missing.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedbackStationEntity(
    val id: Long,
    @SerialName("label")
    val name: String? = null
)
