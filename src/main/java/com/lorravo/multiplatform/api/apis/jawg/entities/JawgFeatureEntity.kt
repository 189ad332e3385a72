/*
 * Holds one decoded feature with its properties and geometry; bbox defaults to null, so it may be
 * absent.
 */
package com.lorravo.multiplatform.api.apis.jawg.entities

import kotlinx.serialization.Serializable

@Serializable
data class JawgFeatureEntity(
    val bbox: List<Double>? = null,
    val properties: JawgFeaturePropertiesEntity,
    val geometry: JawgFeatureGeometryEntity,
)
