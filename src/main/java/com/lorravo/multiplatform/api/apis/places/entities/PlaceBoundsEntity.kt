package com.lorravo.multiplatform.api.apis.places.entities

import kotlinx.serialization.Serializable

/** The box around a place, in degrees. */
@Serializable
data class PlaceBoundsEntity(val north: Double, val east: Double, val south: Double, val west: Double)
