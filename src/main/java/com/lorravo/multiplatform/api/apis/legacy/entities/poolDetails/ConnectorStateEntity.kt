/*
 * Holds a connector state as a name, read from the JSON key "label", and a color.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConnectorStateEntity(
    @SerialName("label")
    val name: String,
    val color: String,
)
