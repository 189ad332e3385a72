/*
 * Wraps the optional list of EVSE entries for a station.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationEVSEsEntity(
    val items: List<StationEVSEEntity>?
)
