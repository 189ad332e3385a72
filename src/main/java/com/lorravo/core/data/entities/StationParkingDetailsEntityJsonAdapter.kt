/*
 * Reads and writes a StationParkingDetailsEntity as a JSON object with a required "id" string and
 * an optional nested "restriction" object. The nested object is handled by whatever adapter Moshi
 * returns for StationParkingRestrictionEntity. fromJson walks the keys once, stores each known
 * value in a local and skips any other key. It builds the entity only after endObject, so a
 * required field that never appeared is reported as missing.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StationParkingDetailsEntityJsonAdapter(moshi: Moshi) : JsonAdapter<StationParkingDetailsEntity>() {
    /**
     * The order of this list fixes the indices that selectName returns: 0 is "id", 1 is
     * "restriction" and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "restriction")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")
    private val restrictionAdapter:
            JsonAdapter<StationParkingRestrictionEntity?> =
        moshi.adapter(StationParkingRestrictionEntity::class.java,
            emptySet(), "restriction")
    override fun fromJson(reader: JsonReader): StationParkingDetailsEntity {
        var id: String? = null
        var restriction: StationParkingRestrictionEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "id" fails at once, while an absent "id" is caught
                    // only after the loop.
                    id = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("id", "id", reader)
                }
                // A JSON null and an absent key both leave restriction null, which the entity
                // accepts.
                1 -> restriction = restrictionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the later value overwrites the earlier one. For example,
        // {"restriction":null} reaches this point with id still null and throws a missing-property
        // error for "id".
        return StationParkingDetailsEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            restriction = restriction,
        )
    }
    override fun toJson(writer: JsonWriter, value: StationParkingDetailsEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written in the same order every time, whatever order the input used.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("restriction")
        restrictionAdapter.toJson(writer, value.restriction)
        writer.endObject()
    }
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("StationParkingDetailsEntity").append(')')
    }
}
