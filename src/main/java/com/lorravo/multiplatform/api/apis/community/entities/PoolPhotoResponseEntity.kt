/*
 * Wraps the photos array of a JSON response as PoolPhotoEntity items.
 */
package com.lorravo.multiplatform.api.apis.community.entities

import kotlinx.serialization.Serializable

@Serializable
data class PoolPhotoResponseEntity(
    val photos: List<PoolPhotoEntity>
)
