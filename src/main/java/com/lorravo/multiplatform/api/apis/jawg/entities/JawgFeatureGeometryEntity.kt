/*
 * Decodes a feature's geometry as a plain list of Double coordinates.
 */
package com.lorravo.multiplatform.api.apis.jawg.entities

import kotlinx.serialization.Serializable

@Serializable
data class JawgFeatureGeometryEntity(
    val coordinates: List<Double>,
)
