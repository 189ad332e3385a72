/*
 * Converts DisplayedAdCacheEntity to and from a JSON object with the keys id and hideUntil.
 * fromJson accepts the keys in any order, skips unknown ones, and requires both. A JSON null fails
 * at once through unexpectedNull, and an absent key fails after the object closes through
 * missingProperty. toJson writes id and then hideUntil, and it refuses a null entity.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DisplayedAdCacheEntityJsonAdapter(moshi: Moshi) : JsonAdapter<DisplayedAdCacheEntity?>() {
    /**
     * Index 0 in the when below is id and index 1 is hideUntil.
     */
    private val options = JsonReader.Options.of("id", "hideUntil")

    private val uidAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "uid"
    )

    private val hideUntilAdapter = moshi.adapter<Long>(
        Long::class.java,
        emptySet(),
        "hideUntil"
    )

    override fun fromJson(reader: JsonReader): DisplayedAdCacheEntity {
        var uid: String? = null
        // hideUntil starts as a boxed null so that an absent key can be told apart from a real
        // zero value.
        var hideUntil: Long? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uid = uidAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "uid", "id", reader
                )
                1 -> hideUntil = hideUntilAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hideUntil",
                    "hideUntil", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // These checks fire only when a key never appeared, because a null value already threw
        // while the object was being read.
        return DisplayedAdCacheEntity(
            uid = uid ?: throw Util.missingProperty("uid", "id", reader),
            hideUntil = hideUntil ?: throw Util.missingProperty("hideUntil", "hideUntil", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DisplayedAdCacheEntity?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // The uid property is written under the key id, which matches the options table, so
        // written output reads back unchanged.
        writer.name("id")
        uidAdapter.toJson(writer, value_.uid)
        writer.name("hideUntil")
        hideUntilAdapter.toJson(writer, value_.hideUntil)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DisplayedAdCacheEntity)"
}
