/*
 * Unwraps and rewraps the single response key around CountEntity and leaves the nested value to
 * whatever adapter Moshi returns for CountEntity. Other keys in the object are skipped on read,
 * and the value must be both present and non-null.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResponseCountEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResponseCountEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("response")

    private val countEntityAdapter: JsonAdapter<CountEntity> = moshi.adapter(
        CountEntity::class.java,
        emptySet(), "count",
    )

    override fun fromJson(reader: JsonReader): ResponseCountEntity {
        var count: CountEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated response key replaces the earlier count, and a JSON null fails right
                // away instead of waiting for the missing-property check.
                0 -> count = countEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("count", "response", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {} reaches this point with count still null and throws missingProperty
        // for response.
        return ResponseCountEntity(
            count = count ?: throw Util.missingProperty(
                "count", "response",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: ResponseCountEntity?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("response")
        countEntityAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ResponseCountEntity").append(')')
    }
}
