/*
 * Holds one entry of a station's paginated parkings list.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails

import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdEntity
import kotlinx.serialization.Serializable

/**
 * JSON keys equal the property names; a missing restriction decodes to null.
 */
@Serializable
data class StationParkingDetailsEntity(
    val id: Long,
    val restriction: IdEntity? = null,
)
