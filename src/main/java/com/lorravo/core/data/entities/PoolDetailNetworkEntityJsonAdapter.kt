/*
 * Converts pool network JSON objects to PoolDetailNetworkEntity and back with Moshi's streaming
 * reader and writer. fromJson gathers each known key into a local variable and skips unknown keys.
 * It then checks the two required strings before calling the constructor. toJson writes all five
 * keys in a fixed order, so a key renamed in options must also be renamed there.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [PoolDetailNetworkEntity].
 */
public class PoolDetailNetworkEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PoolDetailNetworkEntity>() {
    /**
     * The indexes 0 to 4 of this list are the branch numbers in fromJson, so reordering the list
     * means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "average_rating",
            "rating_count", "warning_message")

    /**
     * A non-null String adapter used for both id and name; a JSON null makes it return null, which
     * fromJson turns into an unexpectedNull error.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val averageRatingAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "averageRating")

    private val ratingCountAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "ratingCount")

    private val warningMessageAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "warningMessage")

    override fun fromJson(reader: JsonReader): PoolDetailNetworkEntity? {
        var id: String? = null
        var name: String? = null
        var averageRating: Float? = null
        var ratingCount: Int? = null
        var warningMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its last value, because each branch overwrites its variable.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                2 -> averageRating = averageRatingAdapter.fromJson(reader)
                3 -> ratingCount = ratingCountAdapter.fromJson(reader)
                4 -> warningMessage = warningMessageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only after endObject can a key that never appeared be told apart, and missingProperty
        // reports it by property and JSON key; the three nullable fields just stay null. Example:
        // {"id":"a"} fails on name, while {"id":"a","name":"b"} yields a network whose
        // averageRating, ratingCount and warningMessage are null.
        return PoolDetailNetworkEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            averageRating = averageRating,
            ratingCount = ratingCount,
            warningMessage = warningMessage
        )
    }

    override fun toJson(writer: JsonWriter, value: PoolDetailNetworkEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        idAdapter.toJson(writer, value.name)
        writer.name("average_rating")
        averageRatingAdapter.toJson(writer, value.averageRating)
        writer.name("rating_count")
        ratingCountAdapter.toJson(writer, value.ratingCount)
        writer.name("warning_message")
        warningMessageAdapter.toJson(writer, value.warningMessage)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("PoolDetailNetworkEntity").append(')') }}
