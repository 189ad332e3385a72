/*
 * Reads and writes ConnectorIconTypeEntity as a JSON object with the keys id and icon. Moshi finds
 * this class by name because of the entity's generateAdapter annotation. fromJson collects both
 * strings in any order and skips other keys. It builds the entity only after endObject, so the
 * whole object is consumed before the required keys are checked. toJson writes id, then icon.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConnectorIconTypeEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConnectorIconTypeEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "icon")

    /**
     * One String adapter is shared by both keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    override fun fromJson(reader: JsonReader): ConnectorIconTypeEntity {
        reader.beginObject()

        var id: String? = null
        var iconURL: String? = null

        while (reader.hasNext()) {
            // selectName returns 0 for id, 1 for icon and -1 for any other key, matching the order
            // in options.
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )

                // A JSON null for icon throws at once, reporting both the property iconURL and the
                // JSON name icon.
                1 -> iconURL = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "iconURL",
                        "icon",
                        reader
                    )
            }
        }
        reader.endObject()

        // For example, {"id": "a"} reaches this point and throws a missing-property error for
        // iconURL/icon.
        return ConnectorIconTypeEntity(
            id = id
                ?: throw Util.missingProperty("id", "id", reader),
            iconURL = iconURL
                ?: throw Util.missingProperty(
                    "iconURL",
                    "icon",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: ConnectorIconTypeEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("icon")
        stringAdapter.toJson(writer, value.iconURL)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConnectorIconTypeEntity)"
}
