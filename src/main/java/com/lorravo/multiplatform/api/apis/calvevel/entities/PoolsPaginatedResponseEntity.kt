/*
 * Serializable response wrapper pairing a success flag with a PoolsPaginatedContentEntity payload.
 */
package com.lorravo.multiplatform.api.apis.calvevel.entities

import kotlinx.serialization.Serializable

@Serializable
data class PoolsPaginatedResponseEntity(
    val success: Boolean,
    val content: PoolsPaginatedContentEntity,
)
