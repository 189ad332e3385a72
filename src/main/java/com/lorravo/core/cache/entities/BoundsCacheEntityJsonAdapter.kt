/*
 * Moshi adapter that reads and writes BoundsCacheEntity as a JSON object with two required
 * PositionCacheEntity fields. fromJson collects the fields by key into locals and then builds the
 * entity, failing if either field is absent or null. toJson writes both keys in a fixed order.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BoundsCacheEntityJsonAdapter(moshi: Moshi) : JsonAdapter<BoundsCacheEntity>() {

    /**
     * selectName returns a key's index in this list, so the when branches below depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("southwest", "northeast")

    /**
     * One adapter, obtained from the given Moshi, serves both corners.
     */
    private val nullablePositionCacheEntityAdapter: JsonAdapter<PositionCacheEntity> = moshi.adapter(PositionCacheEntity::class.java, emptySet(), "southwest")

    override fun fromJson(reader: JsonReader): BoundsCacheEntity {
        var southwest: PositionCacheEntity? = null
        var northeast: PositionCacheEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is rejected here, while an absent key is caught after the
                // loop by missingProperty.
                0 -> southwest = nullablePositionCacheEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("southwest", "southwest", reader)
                1 -> northeast = nullablePositionCacheEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("northeast", "northeast", reader)
            }
        }
        reader.endObject()
        return BoundsCacheEntity(
            southwest = southwest ?: throw Util.missingProperty("southwest", "southwest", reader),
            northeast = northeast ?: throw Util.missingProperty("northeast", "northeast", reader),
        )
    }

    /**
     * A null value is rejected; callers that need to write null must wrap the adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: BoundsCacheEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("southwest")
        nullablePositionCacheEntityAdapter.toJson(writer, value_.southwest)
        writer.name("northeast")
        nullablePositionCacheEntityAdapter.toJson(writer, value_.northeast)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact result length: 21 for the prefix, 17 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("BoundsCacheEntity")
        append(')')
    }
}
