/*
 * Serializable opening hours for one day, kept as unparsed strings; every field is required, and
 * both times come from snake_case keys.
 */
package com.lorravo.multiplatform.api.apis.calvevel.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PoolScheduleEntity(
    val day: String,
    @SerialName(value = "opening_time")
    val openingTime: String,
    @SerialName(value = "closing_time")
    val closingTime: String,
)
