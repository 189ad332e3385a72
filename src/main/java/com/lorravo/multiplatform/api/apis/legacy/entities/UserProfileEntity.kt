/*
 * Holds a user profile decoded by kotlinx.serialization, which nests a level entity and a list of
 * vehicle entities.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Only id and username are required, and any missing optional key decodes as null.
 */
@Serializable
data class UserProfileEntity(
    val id: Long,
    val username: String,
    val avatar: String? = null,
    @SerialName("current_points") val currentPoints: Int? = null,
    val presentation: String? = null,
    @SerialName("current_level") val currentLevel: UserLevelEntity? = null,
    val website: String? = null,
    @SerialName("owned_cars") val ownedCars: List<UserVehicleEntity>? = null
)
