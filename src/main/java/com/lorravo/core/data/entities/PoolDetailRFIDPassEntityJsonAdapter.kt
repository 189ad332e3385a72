/*
 * Converts RFID pass JSON to PoolDetailRFIDPassEntity and back, and the JSON keys match the
 * property names. Both id and name must be present and non-null. Unknown keys are skipped, and a
 * repeated key keeps its last value.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [PoolDetailRFIDPassEntity].
 */
public class PoolDetailRFIDPassEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PoolDetailRFIDPassEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * Shared by id and name; because it is typed non-null, the caller turns its null result for a
     * JSON null into an unexpectedNull error.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): PoolDetailRFIDPassEntity? {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // After endObject, missingProperty reports a key that never appeared; for example
        // {"id":"p1"} fails on name.
        return PoolDetailRFIDPassEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PoolDetailRFIDPassEntity?) {
        // A null entity is refused, and the message points callers to nullSafe() for writing
        // nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        idAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("PoolDetailRFIDPassEntity").append(')') }}
