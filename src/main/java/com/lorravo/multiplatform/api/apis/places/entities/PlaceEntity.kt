package com.lorravo.multiplatform.api.apis.places.entities

import kotlinx.serialization.Serializable

/** A found place; without a position it is known only by its id and labels. */
@Serializable
data class PlaceEntity(
    val placeId: String,
    val title: String,
    val subtitle: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val bounds: PlaceBoundsEntity? = null,
    val radiusMeter: Double? = null,
)
