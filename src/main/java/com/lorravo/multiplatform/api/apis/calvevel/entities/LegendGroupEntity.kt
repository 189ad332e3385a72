package com.lorravo.multiplatform.api.apis.calvevel.entities

import kotlinx.serialization.Serializable

/**
 * CALVEVEL JSON KEYS
 */
@Serializable
data class LegendGroupEntity(
    val title: String,
    val items: List<LegendItemEntity>,
)
