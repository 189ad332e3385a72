/*
 * Carries a bounding box that kotlinx.serialization reads and writes as a flat list of doubles.
 */
package com.lorravo.multiplatform.api.apis.jawg.entities

import kotlinx.serialization.Serializable

@Serializable
data class JawgBboxEntity(
    val points: List<Double>,
)
