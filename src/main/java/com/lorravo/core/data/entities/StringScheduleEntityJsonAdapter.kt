/*
 * Maps StringScheduleEntity to and from a JSON object with the keys "id", "day", "opening_time"
 * and "closing_time". fromJson fills four nullable locals in whatever key order the input uses and
 * skips unknown keys. After endObject, it throws for any required field that is still unset.
 * toJson writes the four keys in a fixed order. The times stay strings and are neither parsed nor
 * validated.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StringScheduleEntityJsonAdapter(moshi: Moshi) : JsonAdapter<StringScheduleEntity>() {
    /**
     * The indices 0 to 3 from selectName follow this order and match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "day", "opening_time",
        "closing_time")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")
    /**
     * Despite its name, this non-null String adapter is shared by day, opening_time and
     * closing_time, since all three are required strings.
     */
    private val dayAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "day")
    override fun fromJson(reader: JsonReader): StringScheduleEntity {
        var id: String? = null
        var day: String? = null
        var openingTime: String? = null
        var closingTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only id goes through the nullable adapter, so a JSON null here is kept rather
                // than rejected.
                0 -> id = stringAdapter.fromJson(reader)
                1 -> day = dayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day", reader)
                // The error gives the Kotlin property name first and the JSON key second, for
                // example "openingTime" and "opening_time".
                2 -> openingTime = dayAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("openingTime", "opening_time", reader)
                3 -> closingTime = dayAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("closingTime", "closing_time", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required fields are checked in order: day, then openingTime, then closingTime. For
        // example, {"day":"mon","opening_time":"08:00"} throws for a missing "closing_time", and
        // id is null when absent.
        return StringScheduleEntity(
            id = id,
            day = day ?: throw Util.missingProperty("day", "day", reader),
            openingTime = openingTime ?: throw Util.missingProperty("openingTime", "opening_time",
                reader),
            closingTime = closingTime ?: throw Util.missingProperty("closingTime", "closing_time",
                reader),
        )
    }
    override fun toJson(writer: JsonWriter, value: StringScheduleEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("day")
        dayAdapter.toJson(writer, value.day)
        writer.name("opening_time")
        dayAdapter.toJson(writer, value.openingTime)
        writer.name("closing_time")
        dayAdapter.toJson(writer, value.closingTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("StringScheduleEntity").append(')')
    }
}
