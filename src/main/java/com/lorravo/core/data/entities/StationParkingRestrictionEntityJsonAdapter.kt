/*
 * Reads and writes StationParkingRestrictionEntity as a JSON object with the single key "id".
 * Every other key is skipped along with its whole value, so extra fields do not break parsing.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StationParkingRestrictionEntityJsonAdapter(moshi: Moshi) : JsonAdapter<StationParkingRestrictionEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")
    override fun fromJson(reader: JsonReader): StationParkingRestrictionEntity {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "id" throws here, while an absent "id" is caught after
                // the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"r1","x":2} skips "x" and yields
        // StationParkingRestrictionEntity("r1"), while {} throws a missing-property error for
        // "id".
        return StationParkingRestrictionEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
        )
    }

    /**
     * A null value is rejected, so callers must wrap this adapter with nullSafe to write null.
     */
    override fun toJson(writer: JsonWriter, value: StationParkingRestrictionEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("StationParkingRestrictionEntity").append(')')
    }
}
