/*
 * Holds a station model; both id and name are required.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationModelEntity(val id: String, val name: String)
