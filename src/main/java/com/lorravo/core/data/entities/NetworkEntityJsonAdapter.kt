/*
 * Converts NetworkEntity to and from a JSON object with the keys id and name, both handled by one
 * String adapter. fromJson accepts the keys in any order and skips unknown ones. A JSON null fails
 * at once, and a missing key fails after the object closes. toJson writes id and then name.
 */
package com.lorravo.core.data.entities

import java.util.Objects
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkEntityJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    override fun fromJson(reader: JsonReader): NetworkEntity {
        var id: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }
                1 -> {
                    // Same rule as for id, written with the Elvis operator instead of an if: an
                    // explicit null for name throws unexpectedNull.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )

                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If a key appears twice, the last value read is kept. An object such as {"id":"a"} fails
        // here with missingProperty for name.
        return NetworkEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NetworkEntity?
    ) {
        // A null value throws NullPointerException with this message before the object is opened.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value?.id)

        writer.name("name")
        stringAdapter.toJson(writer, value?.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(40 + "GeneratedJsonAdapter(".length) {
        append("GeneratedJsonAdapter(").append("NetworkEntity").append(')')
    }
}
