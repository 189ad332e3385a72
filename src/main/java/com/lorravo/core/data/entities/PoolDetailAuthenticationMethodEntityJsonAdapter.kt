/*
 * Reads and writes PoolDetailAuthenticationMethodEntity as a JSON object with "id" and "label",
 * where "label" is mapped to name. fromJson scans keys in any order, storing matches in local
 * nullables and skipping unknown keys. After endObject it constructs the entity only when both
 * strings were present and non-null. toJson emits both keys in a fixed order.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PoolDetailAuthenticationMethodEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PoolDetailAuthenticationMethodEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label")

    /**
     * Shared by both fields, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    override fun fromJson(reader: JsonReader): PoolDetailAuthenticationMethodEntity {
        reader.beginObject()
        // Null here means the key has not been seen yet; the constructor call later turns that
        // into missingProperty.
        var id: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("name", "label", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PoolDetailAuthenticationMethodEntity(
            id = id ?: throw missingProperty("id", "id", reader),
            name = name ?: throw missingProperty("name", "label", reader)
        )
    }

    /**
     * A null value throws, so callers who want a JSON null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PoolDetailAuthenticationMethodEntity?) {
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

    override fun toString(): String = "GeneratedJsonAdapter(PoolDetailAuthenticationMethodEntity)"
}
