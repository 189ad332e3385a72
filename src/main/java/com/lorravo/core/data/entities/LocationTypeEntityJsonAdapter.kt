/*
 * Converts LocationTypeEntity to and from a JSON object through one shared String adapter.
 * fromJson reads id, label_translated and icon in any order and skips unknown keys. toJson writes
 * the same three keys back in a fixed order. All three are required, so fromJson fails on a JSON
 * null at once and on a missing key after the object closes.
 */
package com.lorravo.core.data.entities

import java.util.Objects
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationTypeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<LocationTypeEntity>() {
    /**
     * Index 1 is label_translated, which fills the name property rather than a property of the
     * same name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "label_translated",
        "icon"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    override fun fromJson(reader: JsonReader): LocationTypeEntity {
        var id: String? = null
        var name: String? = null
        var icon: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A JSON null fails here with unexpectedNull, which names both the Kotlin
                    // property and the JSON key; name and icon below follow the same rule.
                    if (id == null) throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull(
                        "name", "label_translated", reader
                    )
                }
                2 -> {
                    icon = stringAdapter.fromJson(reader)
                    if (icon == null) throw Util.unexpectedNull(
                        "icon", "icon", reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared fails with missingProperty. Example: an object holding only id
        // and icon fails for name and reports the key as label_translated. If a key appears twice,
        // the last value read is used.
        return LocationTypeEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "label_translated", reader),
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: LocationTypeEntity?
    ) {
        // A null value throws NullPointerException with this message before anything is written.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value?.id)
        writer.name("label_translated")
        stringAdapter.toJson(writer, value?.name)
        writer.name("icon")
        stringAdapter.toJson(writer, value?.icon)
        writer.endObject()
    }

    override fun toString(): String = buildString(36 + "GeneratedJsonAdapter(".length) {
        append("GeneratedJsonAdapter(").append("LocationTypeEntity").append(')')
    }
}
