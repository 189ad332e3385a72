/*
 * Converts a PoolDescriptionsEntity to and from a JSON object whose single key, "items", holds a
 * list of DescriptionEntity objects. Each list element is handled by the list adapter obtained
 * from Moshi.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PoolDescriptionsEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PoolDescriptionsEntity>() {
    /**
     * Option index 0 is "items"; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val listAdapter: JsonAdapter<List<DescriptionEntity>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            DescriptionEntity::class.java
        ), emptySet(), "items"
    )

    override fun fromJson(reader: JsonReader): PoolDescriptionsEntity {
        reader.beginObject()
        var items: List<DescriptionEntity>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "items" key overwrites the earlier list, and an explicit null throws
                // rather than producing an empty list.
                0 -> items = listAdapter.fromJson(reader)
                    ?: throw unexpectedNull("items", "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object ended without an "items" key, items is still null here and missingProperty
        // throws, so an empty object {} fails.
        return PoolDescriptionsEntity(
            items = items ?: throw missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PoolDescriptionsEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PoolDescriptionsEntity)"
}
