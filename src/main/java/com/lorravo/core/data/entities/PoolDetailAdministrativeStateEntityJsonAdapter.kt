/*
 * Reads and writes PoolDetailAdministrativeStateEntity as a JSON object with keys "id" and
 * "label", where "label" is mapped to name. fromJson collects both values in local nullables while
 * scanning keys in any order, then builds the entity only if both were seen. toJson writes both
 * keys in the same fixed order every time.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PoolDetailAdministrativeStateEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PoolDetailAdministrativeStateEntity>() {
    /**
     * Indexes 0 and 1 here must match the when branches in fromJson; reordering one without the
     * other swaps the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    override fun fromJson(reader: JsonReader): PoolDetailAdministrativeStateEntity {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either key throws immediately, and with a duplicate
                // key the last value wins.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("name", "label", reader)
                -1 -> {
                    // Unknown keys are skipped along with their whole value, so extra fields, even
                    // nested objects, do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PoolDetailAdministrativeStateEntity(
            id = id ?: throw missingProperty("id", "id", reader),
            name = name ?: throw missingProperty("name", "label", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PoolDetailAdministrativeStateEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("label")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PoolDetailAdministrativeStateEntity)"
}
