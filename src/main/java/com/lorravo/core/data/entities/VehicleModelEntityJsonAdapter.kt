/*
 * Reads and writes VehicleModelEntity as a JSON object with the keys id, name and is_hybrid. All
 * three are required, and none may be null. fromJson collects values into nullable locals,
 * skipping unknown keys. It checks for absent keys only after the closing brace, in parameter
 * order. toJson writes the same three keys in the same order.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

@Suppress("unused")
class VehicleModelEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VehicleModelEntity>() {

    /**
     * The indices 0 to 2 returned by selectName follow this order, so the when branches below must
     * stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "is_hybrid",
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Uses the primitive boolean class that Boolean::class.java denotes in Kotlin.
     */
    private val isHybridAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isHybrid")

    /**
     * Example: {"id":"m1","name":"N","is_hybrid":true} yields a hybrid model. Omitting is_hybrid
     * throws missingProperty naming isHybrid and is_hybrid. A repeated key keeps the last value
     * read.
     */
    override fun fromJson(reader: JsonReader): VehicleModelEntity {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var isHybrid: Boolean? = null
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

                2 -> isHybrid = isHybridAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isHybrid",
                    "is_hybrid",
                    reader,
                )
            }
        }
        reader.endObject()

        return VehicleModelEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            isHybrid = isHybrid ?: throw Util.missingProperty("isHybrid", "is_hybrid", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: VehicleModelEntity?) {
        // A null model throws here before any output is written. The value!! below relies on this
        // check.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value!!.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("is_hybrid")
        isHybridAdapter.toJson(writer, value.isHybrid)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VehicleModelEntity)"
    }
}
