/*
 * Moshi adapter that reads and writes SaveRoutePlacesInHistoryJobArg as a JSON object with one
 * "places" array. The array itself is handled by a nested list adapter obtained from Moshi for
 * PlaceDetailJobEntity. Reading skips unknown names and fails if "places" is null or absent.
 * Writing refuses a null value.
 */
package com.lorravo.feature.route.planner.domain.jobs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [SaveRoutePlacesInHistoryJobArg].
 */
@Suppress("unused")
class SaveRoutePlacesInHistoryJobArgJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveRoutePlacesInHistoryJobArg>() {

    /**
     * selectName returns 0 for "places" and -1 for any other name.
     */
    val options: JsonReader.Options = JsonReader.Options.of("places")

    val listOfPlaceDetailJobEntityAdapter: JsonAdapter<List<PlaceDetailJobEntity>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PlaceDetailJobEntity::class.java),
            emptySet(),
            "places"
        )

    override fun fromJson(reader: JsonReader): SaveRoutePlacesInHistoryJobArg {
        reader.beginObject()
        var places: List<PlaceDetailJobEntity>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "places" appears twice, the later value replaces the earlier one; a JSON null
                // throws right away.
                0 -> places = listOfPlaceDetailJobEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("places", "places", reader)
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching the end of the object without a "places" value throws missingProperty.
        return SaveRoutePlacesInHistoryJobArg(
            places = places ?: throw Util.missingProperty("places", "places", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SaveRoutePlacesInHistoryJobArg?) {
        if (value == null) {
            // Nullable values must be written through nullSafe() instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("places")
        listOfPlaceDetailJobEntityAdapter.toJson(writer, value.places)
        writer.endObject()
    }

    /**
     * The capacity of 52 matches the length of the fixed label.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(SaveRoutePlacesInHistoryJobArg)")
    }
}
