package com.lorravo.multiplatform.api.apis.calvevel.entities

import kotlinx.serialization.Serializable

/**
 * CALVEVEL JSON KEYS
 */
@Serializable
data class LegendItemEntity(
    val icons: List<String>? = null,
    val title: String,
    val subtitle: String? = null,
)
