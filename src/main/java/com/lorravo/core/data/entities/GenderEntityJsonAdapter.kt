/*
 * Converts a GenderEntity to and from a JSON object with the keys "id" and
 * "short_label_translated", using Moshi's streaming reader and writer. On read, each key is
 * matched against a prebuilt options table and its value goes to one shared string adapter.
 * Unknown keys are skipped, and a null or absent value for either key throws. On write, both keys
 * are written in a fixed order.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenderEntityJsonAdapter(moshi: Moshi) : JsonAdapter<GenderEntity>() {
    /**
     * selectName returns the index of the matched key in this list: 0 for "id", 1 for
     * "short_label_translated" and -1 for any other key. Reordering the list would swap the
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "short_label_translated")
    /**
     * One nullable String adapter serves both fields, so nulls are rejected at each call site
     * rather than by the adapter.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): GenderEntity {

        reader.beginObject()
        var id: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = (stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader))
                // The JSON key short_label_translated fills the entity's name, so error messages
                // report both names.
                1 -> name = (stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                    "name",
                    "short_label_translated", reader
                ))
                -1 -> {
                    // Discarding both the unknown key and its value keeps the reader aligned. For
                    // example, {"id":"f","x":1,"short_label_translated":"F"} gives
                    // GenderEntity("f","F").
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, its last value wins because each branch reassigns the variable.
        return GenderEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty(
                "name",
                "short_label_translated", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: GenderEntity?) {

        if (value == null) {
            // A null value is refused here; callers that need null must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("short_label_translated")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("GenderEntity")
        append(')')
    }
}
