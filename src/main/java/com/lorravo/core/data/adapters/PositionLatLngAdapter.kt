/*
 * A Moshi adapter between a Position and a two-key map. getValue throws when "lat" or "lng" is
 * absent, which fails the parse.
 */
package com.lorravo.core.data.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import geo.model.Position

/** A position as {"lat", "lng"}. */
class PositionLatLngAdapter {
    @FromJson fun fromJson(json: Map<String, Double>) = Position(json.getValue("lat"), json.getValue("lng"))
    @ToJson fun toJson(value: Position) = mapOf("lat" to value.latitude, "lng" to value.longitude)
}
