/*
 * Serializes UserLevelEntity to and from JSON, storing rank, minimumPoints and maximumPoints under
 * the keys "level", "min_points" and "max_points". fromJson accepts keys in any order, keeps the
 * last value of a repeated key and skips unknown keys. After endObject, it throws for any of the
 * four fields that never appeared. No check relates minimumPoints to maximumPoints, so any two
 * ints pass.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserLevelEntityJsonAdapter(moshi: Moshi) : JsonAdapter<UserLevelEntity>() {

    /**
     * A key's position in this list is the index selectName returns: for example, "level" gives 1
     * and "max_points" gives 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "level", "min_points", "max_points")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")
    /**
     * This one Int adapter serves all three numeric fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "rank")
    override fun fromJson(reader: JsonReader): UserLevelEntity {
        var id: String? = null
        // Nullable boxed locals separate "not seen yet" from a real value, so a level or point
        // count of 0 is still accepted.
        var rank: Int? = null
        var minimumPoints: Int? = null
        var maximumPoints: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("id", "id", reader)
                1 -> rank = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("rank", "level", reader)
                2 -> minimumPoints = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("minimumPoints", "min_points", reader)
                3 -> maximumPoints = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("maximumPoints", "max_points", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"l1","level":2,"min_points":100} throws here for "max_points",
        // because maximumPoints is still null after the loop.
        return UserLevelEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            rank = rank ?: throw Util.missingProperty("rank", "level", reader),
            minimumPoints = minimumPoints ?: throw Util.missingProperty("minimumPoints", "min_points", reader),
            maximumPoints = maximumPoints ?: throw Util.missingProperty("maximumPoints", "max_points", reader),
        )
    }
    override fun toJson(writer: JsonWriter, value: UserLevelEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written in a fixed order, regardless of the order they were read in.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("level")
        intAdapter.toJson(writer, value.rank)
        writer.name("min_points")
        intAdapter.toJson(writer, value.minimumPoints)
        writer.name("max_points")
        intAdapter.toJson(writer, value.maximumPoints)
        writer.endObject()
    }
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("UserLevelEntity").append(')')
    }
}
