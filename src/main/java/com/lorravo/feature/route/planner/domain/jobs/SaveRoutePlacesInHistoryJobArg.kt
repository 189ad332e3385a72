/*
 * Moshi-serialized job argument wrapping a possibly null list of places.
 */
package com.lorravo.feature.route.planner.domain.jobs

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SaveRoutePlacesInHistoryJobArg(
    val places: List<PlaceDetailJobEntity>?,
)
