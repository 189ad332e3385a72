/*
 * Reads and writes VehicleVersionEntity as a JSON object with the required string keys id and
 * name, through one shared String adapter. fromJson skips unknown keys and throws unexpectedNull
 * as soon as either value reads as null. It throws missingProperty after the object closes if a
 * key never appeared. toJson writes id, then name.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

@Suppress("unused")
class VehicleVersionEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VehicleVersionEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name",
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Example: {"name":"V","id":"v1"} still yields id v1, because matching is by key, not
     * position. {"id":null,"name":"V"} throws unexpectedNull for id.
     */
    override fun fromJson(reader: JsonReader): VehicleVersionEntity {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader,
                )
            }
        }
        reader.endObject()
        return VehicleVersionEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: VehicleVersionEntity?) {
        // A null version throws here before any output, which the value!! below relies on.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value!!.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VehicleVersionEntity)"
    }
}
