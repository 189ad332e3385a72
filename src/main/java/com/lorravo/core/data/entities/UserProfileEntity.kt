/*
 * Holds one user's profile as read from JSON. Only id and username must be present and non-null;
 * every other field may be absent or null.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileEntity(
    val id: String,
    val username: String,
    val avatar: String? = null,
    @Json(name = "current_points") val currentPoints: Int?,
    val presentation: String? = null,
    @Json(name = "current_level") val currentLevel: UserLevelEntity? = null,
    @Json(name = "website") val website: String? = null,
    @Json(name = "owned_cars") val ownedCars: List<UserVehicleEntity>? = null
)
