/*
 * Holds one serializable schedule entry: a numeric day plus opening and closing times kept as
 * strings, with the snake_case JSON keys mapped onto camelCase properties.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScheduleEntity(
    val id: Long? = null,
    val day: Int,
    @SerialName("date_deleted") val dateDeleted: String? = null,
    @SerialName("opening_time") val openingTime: String,
    @SerialName("closing_time") val closingTime: String
) {
    /**
     * Lets callers build an entry without passing dateDeleted, which this constructor always sets
     * to null.
     */
    constructor(
        id: Long? = null,
        day: Int,
        openingTime: String,
        closingTime: String
    ) : this(
        id = id,
        day = day,
        dateDeleted = null,
        openingTime = openingTime,
        closingTime = closingTime
    )
}
