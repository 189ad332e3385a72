/*
 * Reads and writes ReservationOptionEntity as a JSON object with the keys id and label_translated,
 * using one String adapter for both fields. fromJson collects values into nullable locals while
 * scanning keys in any order, then checks that both are present once the object closes. toJson
 * rejects a null value and writes id, then label_translated.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReservationOptionEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReservationOptionEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "label_translated",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id",
    )

    override fun fromJson(reader: JsonReader): ReservationOptionEntity {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 without consuming an unknown
            // key, which is why that branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> name =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "label_translated",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required: for example, {"id":"a"} alone fails here with missingProperty
        // naming name and label_translated.
        return ReservationOptionEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty(
                "name", "label_translated",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: ReservationOptionEntity?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("label_translated")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("ReservationOptionEntity").append(')')
    }
}
