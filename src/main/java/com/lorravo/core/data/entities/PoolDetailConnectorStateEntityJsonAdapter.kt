/*
 * Reads and writes PoolDetailConnectorStateEntity, the type the connector adapter uses for
 * overall_state, with "label" mapped to name and "key" mapped to slug. Both strings are required.
 * A null value throws unexpectedNull during the scan, and an absent key throws missingProperty
 * after endObject. toJson writes "label" before "key".
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PoolDetailConnectorStateEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PoolDetailConnectorStateEntity>() {
    /**
     * Here "label" comes first, so index 0 is name and index 1 is slug, the reverse of the
     * key/label order in the amenity adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )

    override fun fromJson(reader: JsonReader): PoolDetailConnectorStateEntity {
        reader.beginObject()
        var name: String? = null
        var slug: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("name", "label", reader)
                1 -> slug = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("slug", "key", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required checks, so the reader has consumed the whole object
        // by the time missingProperty reports.
        reader.endObject()
        return PoolDetailConnectorStateEntity(
            name = name ?: throw missingProperty("name", "label", reader),
            slug = slug ?: throw missingProperty("slug", "key", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PoolDetailConnectorStateEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.name)
        writer.name("key")
        stringAdapter.toJson(writer, value_.slug)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PoolDetailConnectorStateEntity)"
}
