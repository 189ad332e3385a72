/*
 * Decodes feature properties as strings, reading the JSON key gid into id; none has a default, so
 * all four must be present.
 */
package com.lorravo.multiplatform.api.apis.jawg.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JawgFeaturePropertiesEntity(
    @SerialName("gid")
    val id: String,
    val name: String,
    val layer: String,
    val label: String,
)
