/*
 * Converts ScheduleEntity to and from JSON with three delegate adapters. A nullable String adapter
 * serves id and date_deleted, an int adapter serves day, and a non-null String adapter serves
 * opening_time and closing_time. fromJson collects fields in any key order and fails on a JSON
 * null for the required ones. It checks for absent required keys only after endObject. toJson
 * writes all five keys in a fixed order.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScheduleEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScheduleEntity>() {
    /**
     * The index of each name is the branch number used in fromJson, so this order and those
     * branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "day", "date_deleted",
        "opening_time",
        "closing_time",
    )

    private val idAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "id",
    )

    private val dayAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "day",
    )

    private val openingTimeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "openingTime",
    )

    override fun fromJson(reader: JsonReader): ScheduleEntity {
        var id: String? = null
        // day is held as Int? so that an unseen key can be told apart from a real 0.
        var day: Int? = null
        var dateDeleted: String? = null
        var openingTime: String? = null
        var closingTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> day = dayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day", reader)

                // dateDeleted reuses the nullable id adapter, so a null or absent date_deleted
                // simply leaves it null.
                2 -> dateDeleted = idAdapter.fromJson(reader)
                3 -> openingTime =
                    openingTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "openingTime",
                        "opening_time", reader,
                    )

                4 -> closingTime =
                    openingTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "closingTime",
                        "closing_time", reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"day":1,"opening_time":"08:00"} fails here because closing_time never
        // appeared, while a missing id is accepted.
        return ScheduleEntity(
            id = id,
            day = day ?: throw Util.missingProperty("day", "day", reader),
            dateDeleted = dateDeleted,
            openingTime = openingTime ?: throw Util.missingProperty(
                "openingTime",
                "opening_time", reader,
            ),
            closingTime = closingTime ?: throw Util.missingProperty(
                "closingTime",
                "closing_time", reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: ScheduleEntity?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("day")
        // day goes through the primitive int adapter, so the field is written as a JSON number.
        dayAdapter.toJson(writer, value.day)
        writer.name("date_deleted")
        idAdapter.toJson(writer, value.dateDeleted)
        writer.name("opening_time")
        openingTimeAdapter.toJson(writer, value.openingTime)
        writer.name("closing_time")
        openingTimeAdapter.toJson(writer, value.closingTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ScheduleEntity").append(')')
    }
}
