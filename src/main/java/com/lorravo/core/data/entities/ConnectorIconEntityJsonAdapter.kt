/*
 * Converts between ConnectorIconEntity values and JSON objects with the keys connector_type, count
 * and power_max. fromJson reads the keys in any order into nullable locals, then builds the entity
 * once the object is closed. toJson writes the same three keys in a fixed order. The nested
 * connector_type object goes to the adapter Moshi supplies for ConnectorIconTypeEntity, which is
 * ConnectorIconTypeEntityJsonAdapter.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConnectorIconEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConnectorIconEntity>() {

    /**
     * selectName returns an index into this list, so the when branches 0, 1 and 2 must follow this
     * order. For example, the key power_max selects 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("connector_type", "count", "power_max")

    /**
     * This adapter is nullable, so connector_type may be JSON null or absent, and the entity then
     * gets a null type.
     */
    private val typeAdapter: JsonAdapter<ConnectorIconTypeEntity?> = moshi.adapter(
        ConnectorIconTypeEntity::class.java,
        emptySet(),
        "type"
    )

    private val countAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "count"
    )

    private val powerAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java,
        emptySet(),
        "power"
    )

    override fun fromJson(reader: JsonReader): ConnectorIconEntity {
        reader.beginObject()

        var type: ConnectorIconTypeEntity? = null
        var count: Int? = null
        var power: Float? = null

        // Each match overwrites its local, so a repeated key keeps its last value. An explicit
        // JSON null for count or power_max fails at once, while a missing key fails only after
        // endObject.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> type = typeAdapter.fromJson(reader)

                1 -> count = countAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "count",
                        "count",
                        reader
                    )

                2 -> power = powerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "power",
                        "power_max",
                        reader
                    )
            }
        }
        reader.endObject()

        // For example, {"count": 2, "power_max": 22.0} gives type null, count 2 and power 22.0.
        // Dropping count throws a missing-property error naming count.
        return ConnectorIconEntity(
            type = type,
            count = count
                ?: throw Util.missingProperty("count", "count", reader),
            power = power
                ?: throw Util.missingProperty("power", "power_max", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConnectorIconEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("connector_type")
        typeAdapter.toJson(writer, value.type)
        writer.name("count")
        countAdapter.toJson(writer, value.count)
        writer.name("power_max")
        powerAdapter.toJson(writer, value.power)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConnectorIconEntity)"
}
