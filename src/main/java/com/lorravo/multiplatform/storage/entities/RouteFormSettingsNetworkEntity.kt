/*
 * Serializable network entry, used in both the preferred and excluded network lists.
 */
package com.lorravo.multiplatform.storage.entities

import kotlinx.serialization.Serializable

@Serializable
data class RouteFormSettingsNetworkEntity(
    val id: Long,
    val name: String,
    val isSelected: Boolean,
)
