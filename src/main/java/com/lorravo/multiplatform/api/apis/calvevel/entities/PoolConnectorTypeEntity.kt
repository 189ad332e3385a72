/*
 * Decodes a connector type from the JSON keys "id" and "icon", both required since neither has a
 * default.
 */
package com.lorravo.multiplatform.api.apis.calvevel.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PoolConnectorTypeEntity(
    @SerialName(value = "id")
    val id: Long,
    val icon: String,
)
