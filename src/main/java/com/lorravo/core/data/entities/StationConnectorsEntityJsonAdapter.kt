/*
 * Reads and writes StationConnectorsEntity as an object with one optional items array of
 * ConnectorEntity values. Nothing here is required, so a null or absent items key just yields a
 * null list, and unknown keys are skipped.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StationConnectorsEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StationConnectorsEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * The parameterized List type keeps the element type, so each entry is read by the
     * ConnectorEntity adapter, and the nullable declaration lets fromJson return null for a JSON
     * null.
     */
    private val itemsAdapter: JsonAdapter<List<ConnectorEntity>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.javaObjectType,
            ConnectorEntity::class.java,
        ),
        emptySet(), "items",
    )

    override fun fromJson(reader: JsonReader): StationConnectorsEntity {
        var items: List<ConnectorEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = itemsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // items is returned unchecked, so {} and {"items":null} both produce an entity with null
        // items.
        return StationConnectorsEntity(
            items = items,
        )
    }

    override fun toJson(writer: JsonWriter, value: StationConnectorsEntity?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("StationConnectorsEntity").append(')')
    }
}
