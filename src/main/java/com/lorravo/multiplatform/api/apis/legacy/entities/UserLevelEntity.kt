/*
 * Holds one user level as read by kotlinx.serialization, with its rank and its minimum and maximum
 * points.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserLevelEntity(
    val id: Long,
    @SerialName("level") val rank: Int,
    @SerialName("min_points") val minimumPoints: Int,
    @SerialName("max_points") val maximumPoints: Int,
)
