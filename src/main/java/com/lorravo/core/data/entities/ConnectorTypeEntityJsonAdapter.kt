/*
 * Converts ConnectorTypeEntity to and from a JSON object with four required string keys, using one
 * String adapter for all of them. fromJson reads the keys in any order and skips unknown ones. It
 * fails at once on a JSON null and, after endObject, on any key that never appeared. toJson writes
 * the keys in the order of options.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConnectorTypeEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConnectorTypeEntity>() {

    /**
     * Index order drives the when below: id 0, label_translated 1, type 2, icon 3. Reordering one
     * list without the other sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label_translated", "type", "icon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ConnectorTypeEntity {
        reader.beginObject()

        var id: String? = null
        var name: String? = null
        var slug: String? = null
        var iconURL: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "label_translated", reader)

                // The JSON key type is stored in slug, and errors report both names, slug and
                // type.
                2 -> slug = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("slug", "type", reader)

                3 -> iconURL = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("iconURL", "icon", reader)
            }
        }
        reader.endObject()

        // Arguments are checked in the order written. For example, an object with only id and type
        // throws for name/label_translated before iconURL is considered.
        return ConnectorTypeEntity(
            id = id
                ?: throw Util.missingProperty("id", "id", reader),
            name = name
                ?: throw Util.missingProperty("name", "label_translated", reader),
            slug = slug
                ?: throw Util.missingProperty("slug", "type", reader),
            iconURL = iconURL
                ?: throw Util.missingProperty("iconURL", "icon", reader)
        )
    }

    /**
     * Writes the same JSON names that fromJson matches, so this adapter can read its own output
     * back.
     */
    override fun toJson(writer: JsonWriter, value: ConnectorTypeEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("label_translated")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        stringAdapter.toJson(writer, value.slug)
        writer.name("icon")
        stringAdapter.toJson(writer, value.iconURL)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConnectorTypeEntity)"
}
