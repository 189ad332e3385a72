/*
 * Decodes one pool photo, whose fileName is read from the JSON key url.
 */
package com.lorravo.multiplatform.api.apis.community.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PoolPhotoEntity(
    val id: Long,
    @SerialName("url")
    val fileName: String
)
