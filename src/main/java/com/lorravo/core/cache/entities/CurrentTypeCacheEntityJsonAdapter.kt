/*
 * Reads and writes CurrentTypeCacheEntity as a JSON object with the keys id, slug and
 * label_translated. fromJson collects the three strings in any order and skips unknown keys. A key
 * holding a JSON null fails at once, and a key that is missing fails only when the entity is built
 * after the object closes. toJson writes the three keys in a fixed order and refuses a null
 * entity.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurrentTypeCacheEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurrentTypeCacheEntity?>() {

    /**
     * The order of names here fixes the indexes 0, 1 and 2 used by the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("id", "slug", "label_translated")
    /**
     * This single non-null String adapter reads and writes all three fields.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "id"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CurrentTypeCacheEntity)"

    override fun fromJson(reader: JsonReader): CurrentTypeCacheEntity {
        var id: String? = null
        var slug: String? = null
        var labelTranslated: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "slug",
                    "slug",
                    reader
                )
                2 -> labelTranslated = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "label_translated", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The error names both the Kotlin property and the JSON key; for example, a missing
        // label_translated is reported as property name.
        return CurrentTypeCacheEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            name = labelTranslated
                ?: throw Util.missingProperty("name", "label_translated", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CurrentTypeCacheEntity?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("label_translated")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
