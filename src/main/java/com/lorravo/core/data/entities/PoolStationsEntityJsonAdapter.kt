/*
 * Reads and writes PoolStationsEntity as a JSON object with one known key, items, whose array
 * elements go through the StationEntity adapter that Moshi supplies. fromJson ignores unknown keys
 * and demands that items be present and non-null, and toJson emits only items.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PoolStationsEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PoolStationsEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "items",
    )
    private val itemsAdapter: JsonAdapter<List<StationEntity>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            StationEntity::class.java,
        ),
        emptySet(),
        "items",
    )

    override fun fromJson(reader: JsonReader): PoolStationsEntity {
        reader.beginObject()

        var items: List<StationEntity>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws here at once through unexpectedNull. If the key never
                // appears, missingProperty throws after the object closes instead.
                0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "items",
                    "items",
                    reader,
                )

                -1 -> {
                    // skipValue discards whole nested values, so an unknown key holding an object
                    // or array does not derail the loop.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return PoolStationsEntity(
            items = items ?: throw Util.missingProperty(
                "items",
                "items",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PoolStationsEntity?,
    ) {
        // Callers must pass a non-null value. Moshi's nullSafe() wrapper handles null before this
        // point is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PoolStationsEntity)"
}
