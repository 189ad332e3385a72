/*
 * Does the same conversion as PositionLatLngAdapter under the long key names. A missing "latitude"
 * or "longitude" makes getValue throw, so the parse fails.
 */
package com.lorravo.core.data.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import geo.model.Position

/** A position as {"latitude", "longitude"}. */
class PositionLatitudeLongitudeAdapter {
    @FromJson fun fromJson(json: Map<String, Double>) = Position(json.getValue("latitude"), json.getValue("longitude"))
    @ToJson fun toJson(value: Position) = mapOf("latitude" to value.latitude, "longitude" to value.longitude)
}
