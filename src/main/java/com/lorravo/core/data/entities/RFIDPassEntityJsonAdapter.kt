/*
 * Converts RFIDPassEntity to and from a JSON object, and Moshi finds it for that type through its
 * class name and the JsonClass annotation. fromJson reads keys in any order into nullable locals,
 * matching each key to its index in options. It builds the entity only after endObject, so
 * required fields are checked once the whole object has been read. toJson writes the four keys in
 * a fixed order and uses the same String adapter for id and name.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RFIDPassEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RFIDPassEntity>() {
    /**
     * Each name's position in this list is the branch number in fromJson's when, so reordering the
     * list without changing those branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name",
        "belongs_to_chargemap", "file",
    )

    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id",
    )

    private val isChargemapAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "isChargemap",
    )

    private val fileAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "file",
    )

    override fun fromJson(reader: JsonReader): RFIDPassEntity {
        var id: String? = null
        var name: String? = null
        var isChargemap: Boolean? = null
        var file: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key fails here with unexpectedNull, while an absent
                // key is only caught after the loop; a repeated key keeps its last value.
                0 -> id =
                    idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> isChargemap = isChargemapAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isChargemap",
                        "belongs_to_chargemap", reader,
                    )


                // file is optional, so a null or absent file leaves it null without error.
                3 -> file = fileAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RFIDPassEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            isChargemap = isChargemap ?: throw Util.missingProperty(
                "isChargemap",
                "belongs_to_chargemap", reader,
            ),
            file = file,
        )
    }

    override fun toJson(writer: JsonWriter, value: RFIDPassEntity?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        idAdapter.toJson(writer, value.name)
        writer.name("belongs_to_chargemap")
        isChargemapAdapter.toJson(writer, value.isChargemap)
        writer.name("file")
        fileAdapter.toJson(writer, value.file)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RFIDPassEntity").append(')')
    }
}
