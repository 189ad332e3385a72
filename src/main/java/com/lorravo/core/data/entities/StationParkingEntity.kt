/*
 * Holds one station parking link: a nullable id and a required restriction ID.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationParkingEntity(val id: String?, @Json(name =
"parking_restriction_id") val restrictionID: String)
