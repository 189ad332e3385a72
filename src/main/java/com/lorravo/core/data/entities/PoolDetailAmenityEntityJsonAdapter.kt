/*
 * Reads and writes PoolDetailAmenityEntity as a JSON object whose "key" maps to id and "label"
 * maps to name. One string adapter serves both fields. fromJson gathers the two values in any
 * order and fails if either is null or absent, and toJson writes "key" then "label".
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PoolDetailAmenityEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PoolDetailAmenityEntity>() {
    /**
     * Index 0 is "key" and index 1 is "label", matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "label")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    override fun fromJson(reader: JsonReader): PoolDetailAmenityEntity {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example {"key":"a","label":"b","x":1} yields id "a" and name "b", with "x"
                // skipped by the -1 branch.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "key", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("name", "label", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Error messages pass both the Kotlin property name and the JSON key, for example id and
        // key.
        return PoolDetailAmenityEntity(
            id = id ?: throw missingProperty("id", "key", reader),
            name = name ?: throw missingProperty("name", "label", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PoolDetailAmenityEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.id)
        writer.name("label")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PoolDetailAmenityEntity)"
}
