/*
 * Holds a parking restriction that is identified only by its required id string.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationParkingRestrictionEntity(val id: String)
