/*
 * Reads and writes VehicleBrandEntity as a JSON object with the required string keys id and name,
 * both read and written through one shared String adapter. fromJson skips unknown keys and rejects
 * a null value as soon as it is read. A missing key is rejected only after the object closes.
 * toJson writes id, then name.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

@Suppress("unused")
class VehicleBrandEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VehicleBrandEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name",
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Example: {"id":"b1","name":"N","logo":"x"} yields id b1 and name N, with logo skipped.
     * {"id":"b1"} throws missingProperty for name.
     */
    override fun fromJson(reader: JsonReader): VehicleBrandEntity {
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
        return VehicleBrandEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: VehicleBrandEntity?) {
        // A null brand throws here before any output, which the value!! below relies on.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value!!.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VehicleBrandEntity)"
    }
}
