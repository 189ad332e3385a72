/*
 * Converts PlaceDetailJobEntity to and from JSON for Moshi. Reading collects each known key into a
 * nullable local and builds the entity only after the object closes. Writing emits the five keys
 * in a fixed order. String, position and bounds values go through adapters taken from the supplied
 * Moshi at construction.
 */
package com.lorravo.feature.route.planner.domain.jobs

import com.lorravo.core.cache.entities.BoundsCacheEntity
import com.lorravo.core.cache.entities.PositionCacheEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaceDetailJobEntityJsonAdapter @Suppress("unused") public constructor(
    moshi: Moshi,
) : JsonAdapter<PlaceDetailJobEntity>() {
    /**
     * This key order fixes the indices that selectName returns: 0 id, 1 name, 2 address, 3 latlng,
     * 4 bounds. Any reordering must be matched in the when branches of fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "address", "latlng", "bounds")

    /**
     * One string adapter serves id, name and address alike.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val positionAdapter: JsonAdapter<PositionCacheEntity> =
        moshi.adapter(PositionCacheEntity::class.java, emptySet(), "position")

    private val boundsAdapter: JsonAdapter<BoundsCacheEntity> =
        moshi.adapter(BoundsCacheEntity::class.java, emptySet(), "bounds")

    public override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(PlaceDetailJobEntity)") }

    public override fun fromJson(reader: JsonReader): PlaceDetailJobEntity {
        var id: String? = null
        var name: String? = null
        var address: String? = null
        var position: PositionCacheEntity? = null
        var bounds: BoundsCacheEntity? = null
        reader.beginObject()
        // Keys may arrive in any order, and a repeated key overwrites the earlier value, so
        // {"id":"a","id":"b"} keeps "b".
        while (reader.hasNext()) {
            // An explicit JSON null for a known key throws at once. Keys missing from the object
            // are caught only after endObject, by missingProperty.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> address = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("address", "address", reader)
                3 -> position = positionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("position", "latlng", reader)
                4 -> bounds = boundsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bounds", "bounds", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that never appeared throws here, naming both the property and its JSON key, for
        // example position and latlng.
        return PlaceDetailJobEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            position = position ?: throw Util.missingProperty("position", "latlng", reader),
            bounds = bounds ?: throw Util.missingProperty("bounds", "bounds", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: PlaceDetailJobEntity?) {
        // A null value is rejected instead of being written as JSON null; callers that need nulls
        // must wrap this adapter with nullSafe.
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, `value`.id)
        writer.name("name")
        stringAdapter.toJson(writer, `value`.name)
        writer.name("address")
        stringAdapter.toJson(writer, `value`.address)
        // Position is written under "latlng" so the output reads back through fromJson.
        writer.name("latlng")
        positionAdapter.toJson(writer, `value`.position)
        writer.name("bounds")
        boundsAdapter.toJson(writer, `value`.bounds)
        writer.endObject()
    }
}
