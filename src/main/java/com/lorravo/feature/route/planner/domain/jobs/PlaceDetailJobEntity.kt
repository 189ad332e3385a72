/*
 * Place record serialized with Moshi for job input; its position is read and written under the
 * JSON key "latlng" rather than "position".
 */
package com.lorravo.feature.route.planner.domain.jobs

import com.lorravo.core.cache.entities.BoundsCacheEntity
import com.lorravo.core.cache.entities.PositionCacheEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PlaceDetailJobEntity(
    val id: String,
    val name: String,
    val address: String,
    @Json(name = "latlng") val position: PositionCacheEntity,
    val bounds: BoundsCacheEntity,
)
