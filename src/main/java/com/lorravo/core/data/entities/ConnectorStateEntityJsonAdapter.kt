/*
 * Converts ConnectorStateEntity to and from a JSON object with the keys label and color, both
 * required non-null strings. fromJson gathers them in any order and skips unknown keys. It checks
 * for missing keys only after endObject. toJson writes label, then color.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConnectorStateEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConnectorStateEntity>() {

    /**
     * label is index 0 and color is index 1 in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "color")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): ConnectorStateEntity {
        reader.beginObject()

        var name: String? = null
        var color: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // The JSON key label fills the name property, so errors report both names: name
                // for the property and label for the JSON key.
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "label", reader)

                1 -> color = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("color", "color", reader)
            }
        }
        reader.endObject()

        // For example, {"color": "x"} throws a missing-property error for name/label, and extra
        // keys such as id are skipped.
        return ConnectorStateEntity(
            name = name
                ?: throw Util.missingProperty("name", "label", reader),
            color = color
                ?: throw Util.missingProperty("color", "color", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConnectorStateEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.name)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConnectorStateEntity)"
}
