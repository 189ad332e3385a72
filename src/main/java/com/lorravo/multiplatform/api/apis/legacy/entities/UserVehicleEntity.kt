/*
 * Describes one owned vehicle whose brand and version are id-name entities.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities

import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdNameEntity
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Every field is required, and the hybrid flag is read from the is_hybrid key.
 */
@Serializable
data class UserVehicleEntity(
    val id: Long,
    val name: String,
    val brand: IdNameEntity,
    val version: IdNameEntity,
    @SerialName("is_hybrid") val isHybrid: Boolean
)
