/*
 * Carries an optional paginated list of connectors, left null when the JSON omits the field.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails

import com.lorravo.multiplatform.api.apis.legacy.entities.PaginatedContentEntity
import kotlinx.serialization.Serializable

@Serializable
data class StationEVSEEntity(
    val connectors: PaginatedContentEntity<ConnectorEntity>? = null
)
