/*
 * Converts StationParkingEntity to and from a JSON object in which the Kotlin property
 * restrictionID is stored under the key "parking_restriction_id". fromJson collects values into
 * nullable locals in whatever key order the input uses and ignores unknown keys. After the object
 * closes, it checks that the required key was present. toJson writes the two keys back under their
 * JSON names.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StationParkingEntityJsonAdapter(moshi: Moshi) : JsonAdapter<StationParkingEntity>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "parking_restriction_id")
    /**
     * This adapter is typed nullable because id may be null, so a JSON null under "id" is stored
     * as it is rather than rejected.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")
    /**
     * This adapter is typed non-null, and the read path treats a null from it as an error.
     */
    private val restrictionIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "restrictionID")
    override fun fromJson(reader: JsonReader): StationParkingEntity {
        var id: String? = null
        var restrictionID: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                // A JSON null under "parking_restriction_id" fails immediately, and the error
                // names both the Kotlin property and the JSON key.
                1 -> restrictionID = restrictionIdAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("restrictionID", "parking_restriction_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"a"} reaches this point with restrictionID still null and throws a
        // missing-property error for "parking_restriction_id".
        return StationParkingEntity(
            id = id,
            restrictionID = restrictionID ?: throw Util.missingProperty("restrictionID", "parking_restriction_id", reader),
        )
    }
    override fun toJson(writer: JsonWriter, value: StationParkingEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("parking_restriction_id")
        restrictionIdAdapter.toJson(writer, value.restrictionID)
        writer.endObject()
    }
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("StationParkingEntity").append(')')
    }
}
