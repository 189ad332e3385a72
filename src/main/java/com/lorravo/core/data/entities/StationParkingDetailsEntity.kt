/*
 * Holds parking details: a required id and an optional restriction.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationParkingDetailsEntity(
    val id: String,
    val restriction: StationParkingRestrictionEntity?
)
