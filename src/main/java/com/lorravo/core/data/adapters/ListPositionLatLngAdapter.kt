/*
 * A Moshi list adapter that passes every element to one PositionLatLngAdapter, so one element
 * missing "lat" or "lng" fails the whole list.
 */
package com.lorravo.core.data.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import geo.model.Position

/** A list of positions, each as {"lat", "lng"}. */
class ListPositionLatLngAdapter {
    private val position = PositionLatLngAdapter()
    @FromJson fun fromJson(json: List<Map<String, Double>>): List<Position> = json.map(position::fromJson)
    @ToJson fun toJson(value: List<Position>) = value.map(position::toJson)
}
