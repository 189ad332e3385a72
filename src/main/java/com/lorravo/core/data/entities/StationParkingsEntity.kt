/*
 * Wraps a required list of parking details under the JSON key "items".
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationParkingsEntity(val items:
List<StationParkingDetailsEntity>)
