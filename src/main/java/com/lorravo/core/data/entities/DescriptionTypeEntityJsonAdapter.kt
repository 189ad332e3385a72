/*
 * Converts DescriptionTypeEntity to and from a one-key JSON object {"id": ...}. fromJson skips any
 * other key, throws on an explicit null id, and throws again if id never appeared. toJson writes
 * only id.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DescriptionTypeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<DescriptionTypeEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id"
    )

    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    override fun fromJson(reader: JsonReader): DescriptionTypeEntity {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only index 0 exists; -1 covers every other key, whose value is skipped whole, nested
            // objects included.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = this.idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
            }
        }
        reader.endObject()

        // An empty object {} reaches here with id still null and fails.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        return DescriptionTypeEntity(
            id,
        )
    }

    /**
     * Rejects a null value rather than writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: DescriptionTypeEntity?) {
        var value = value
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            this.idAdapter.toJson(writer, value.id)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DescriptionTypeEntity)"
    }


}
