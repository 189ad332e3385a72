/*
 * Describes a user level whose numeric rank is read from the "level" key and whose point range
 * comes from "min_points" and "max_points"; all four fields are required.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLevelEntity(val id:
String,
                                    @Json(name = "level") val rank: Int,
                                    @Json(name = "min_points") val minimumPoints: Int,
                                    @Json(name = "max_points") val maximumPoints: Int)
