/*
 * Moshi bounds adapter that hands raw JSON text to LatLngJson in both directions, using two corner
 * keys. The keys come from the constructor, so subclasses can rename them.
 */
package com.lorravo.core.data.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import geo.json.LatLngJson
import geo.model.LatLngBounds

/** Bounds as {"northeast", "southwest"}, read and written by LatLngJson. */
open class BoundsAdapter(private val firstKey: String = "northeast", private val secondKey: String = "southwest") {
    /**
     * nextSource consumes the whole next value, nested objects included, and closing it through
     * use leaves the reader after that value.
     */
    @FromJson fun fromJson(reader: JsonReader): LatLngBounds? =
        LatLngJson.parseBounds(reader.nextSource().use { it.readUtf8() }, firstKey, secondKey)

    @ToJson fun toJson(writer: JsonWriter, value: LatLngBounds) {
        writer.valueSink().use { it.writeUtf8(LatLngJson.toJson(value, firstKey, secondKey)) }
    }
}
