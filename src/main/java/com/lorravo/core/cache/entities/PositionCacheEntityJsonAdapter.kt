/*
 * Moshi adapter that reads and writes PositionCacheEntity by hand. fromJson walks the object once,
 * keeping the last lat and lng it meets in any order, and builds the entity only after endObject,
 * failing if either is absent. toJson writes both keys as numbers.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes PositionCacheEntity as {"lat", "lng"}, both required. */
class PositionCacheEntityJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<PositionCacheEntity>() {

    /**
     * Positions follow this order: 0 is lat and 1 is lng, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

    override fun fromJson(reader: JsonReader): PositionCacheEntity {
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name is left unread by selectName, so it is skipped along with its
            // value.
            when (reader.selectName(options)) {
                0 -> latitude = reader.nextDouble()
                1 -> longitude = reader.nextDouble()
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A null here means the key never appeared: {"lat": 1.5} fails with a missing-property
        // error for longitude/lng.
        return PositionCacheEntity(
            latitude ?: throw Util.missingProperty("latitude", "lat", reader),
            longitude ?: throw Util.missingProperty("longitude", "lng", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PositionCacheEntity?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("lat").value(value.latitude)
        writer.name("lng").value(value.longitude)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PositionCacheEntity)"
}
