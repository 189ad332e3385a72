/*
 * Converts CurrentTypeEntity to and from a JSON object with keys id, slug and label_translated.
 * fromJson reads keys in any order and skips unknown ones. It fails at once on an explicit null
 * and, after the object closes, on any missing key. toJson writes the three keys in a fixed order.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurrentTypeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentTypeEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "slug",
        "label_translated"
    )

    /**
     * The one string adapter serves all three fields, since each is a non-null String.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    override fun fromJson(reader: JsonReader): CurrentTypeEntity {
        var id: String? = null
        var slug: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers match positions in options; a repeated key overwrites the earlier
            // value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = this.idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    slug = this.idAdapter.fromJson(reader)
                    if (slug == null) {
                        throw Util.unexpectedNull("slug", "slug", reader)
                    }
                }


                2 -> {
                    name = this.idAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "label_translated", reader)
                    }
                }
            }
        }
        reader.endObject()
        
        // Absence can only be judged after endObject; if several keys are missing, the error names
        // the first in this order: id, slug, label_translated.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (slug == null) {
            throw Util.missingProperty("slug", "slug", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "label_translated", reader)
        }

        return CurrentTypeEntity(id, slug, name)
    }

    /**
     * A null value throws rather than writing a JSON null, so callers needing nulls must wrap this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: CurrentTypeEntity?) {
        var value = value
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            this.idAdapter.toJson(writer, value.id)
            writer.name("slug")
            this.idAdapter.toJson(writer, value.slug)
            writer.name("label_translated")
            this.idAdapter.toJson(writer, value.name)
            writer.endObject()
        }
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(CurrentTypeEntity)"
    }
}
