/*
 * Serializable record of an id, an IdEntity type and free text.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails

import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdEntity
import kotlinx.serialization.Serializable

/**
 * Only description may be missing from the input; it then decodes as null.
 */
@Serializable
data class DescriptionEntity(
    val id: Long,
    val type: IdEntity,
    val description: String? = null,
)
