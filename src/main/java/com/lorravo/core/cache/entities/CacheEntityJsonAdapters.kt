/*
 * Moshi adapters for five cache entities, built on shared helpers. Each fromJson gathers the
 * object's values into an array through readFields, one slot per entry of the adapter's names
 * list, then converts and checks each slot while building the entity. Each toJson writes the
 * entity back as ordered name/value pairs through writeFields. The names list and the Options
 * built from it must stay in the same order, because selectName returns positions in that list.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/*
 * The adapters Moshi looks up for the cache entities of the saved contributions that are marked
 * @JsonClass(generateAdapter = true) and had none (schedules, photos, parkings, location types,
 * translated labels): each reads and writes the entity's fields under their JSON names.
 */

/** Reads the fields of one JSON object by their names, in [names] order; unknown names are skipped. */
private fun JsonReader.readFields(options: JsonReader.Options, names: List<String>): Array<Any?> {
    // There is one slot per name, and a name absent from the JSON leaves its slot null, so the
    // caller checks required fields afterwards.
    val values = arrayOfNulls<Any?>(names.size)
    beginObject()
    while (hasNext()) {
        // On a match, selectName consumes the name and gives its position. On -1 the name is still
        // unread, so skipName must come before skipValue. A repeated name overwrites its earlier
        // slot.
        val index = selectName(options)
        // readJsonValue returns a String for a string and a Double for any number, so callers cast
        // or convert from those types.
        if (index == -1) { skipName(); skipValue() } else values[index] = readJsonValue()
    }
    endObject()
    return values
}

/**
 * Reads a required string slot; an absent value, a null or a value of another type all raise
 * Moshi's missing-property error, with the JSON name passed as both the property and the JSON
 * name.
 */
private fun Array<Any?>.string(index: Int, names: List<String>, reader: JsonReader): String =
    this[index] as? String ?: throw Util.missingProperty(names[index], names[index], reader)

/**
 * Writes the pairs in the given order. Numbers stay JSON numbers and other non-null values are
 * written as their toString(). A null goes through nullValue, so whether its name appears follows
 * the writer's serializeNulls setting.
 */
private fun JsonWriter.writeFields(vararg fields: Pair<String, Any?>) {
    beginObject()
    fields.forEach { (name, value) ->
        name(name)
        when (value) {
            null -> nullValue()
            is Number -> value(value)
            else -> value(value.toString())
        }
    }
    endObject()
}

class ScheduleCacheEntityJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<ScheduleCacheEntity>() {
    private val names = listOf("id", "day_of_week", "time_start", "time_end")
    private val options = JsonReader.Options.of(*names.toTypedArray())

    override fun fromJson(reader: JsonReader): ScheduleCacheEntity {
        val v = reader.readFields(options, names)
        // Slot 1 (day_of_week) arrives as a Double: a JSON 3 reads as 3.0 and toInt() gives 3,
        // while a 3.9 would also give 3. An absent or non-number value fails as the missing
        // property dayOfWeek. The id may be null.
        return ScheduleCacheEntity(
            v[0] as String?,
            (v[1] as? Number)?.toInt() ?: throw Util.missingProperty("dayOfWeek", "day_of_week", reader),
            v.string(2, names, reader),
            v.string(3, names, reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ScheduleCacheEntity?) {
        // This adapter rejects null; only a nullSafe() wrapper around it accepts one.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // dayOfWeek is an Int, so writeFields writes it as a number, which fromJson reads back
        // through the Number branch.
        writer.writeFields("id" to value.id, "day_of_week" to value.dayOfWeek, "time_start" to value.timeStart, "time_end" to value.timeEnd)
    }
}

class PhotoCacheEntityJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<PhotoCacheEntity>() {
    private val names = listOf("id", "path")
    private val options = JsonReader.Options.of(*names.toTypedArray())

    override fun fromJson(reader: JsonReader): PhotoCacheEntity {
        val v = reader.readFields(options, names)
        // Both id and path are required strings.
        return PhotoCacheEntity(v.string(0, names, reader), v.string(1, names, reader))
    }

    override fun toJson(writer: JsonWriter, value: PhotoCacheEntity?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.writeFields("id" to value.id, "path" to value.path)
    }
}

class StationParkingCacheEntityJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<StationParkingCacheEntity>() {
    private val names = listOf("id", "vehicle_type_id")
    private val options = JsonReader.Options.of(*names.toTypedArray())

    override fun fromJson(reader: JsonReader): StationParkingCacheEntity {
        val v = reader.readFields(options, names)
        // The id may be null or absent, but vehicle_type_id is required.
        return StationParkingCacheEntity(v[0] as String?, v.string(1, names, reader))
    }

    override fun toJson(writer: JsonWriter, value: StationParkingCacheEntity?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.writeFields("id" to value.id, "vehicle_type_id" to value.vehicleTypeId)
    }
}

class LocationTypeCacheEntityJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<LocationTypeCacheEntity>() {
    private val names = listOf("id", "name", "icon")
    private val options = JsonReader.Options.of(*names.toTypedArray())

    override fun fromJson(reader: JsonReader): LocationTypeCacheEntity {
        val v = reader.readFields(options, names)
        // The id and name are required, and the icon is optional.
        return LocationTypeCacheEntity(v.string(0, names, reader), v.string(1, names, reader), v[2] as String?)
    }

    override fun toJson(writer: JsonWriter, value: LocationTypeCacheEntity?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.writeFields("id" to value.id, "name" to value.name, "icon" to value.icon)
    }
}

class IdLabelTranslatedCacheEntityJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<IdLabelTranslatedCacheEntity>() {
    private val names = listOf("id", "label_translated")
    private val options = JsonReader.Options.of(*names.toTypedArray())

    override fun fromJson(reader: JsonReader): IdLabelTranslatedCacheEntity {
        val v = reader.readFields(options, names)
        return IdLabelTranslatedCacheEntity(v.string(0, names, reader), v.string(1, names, reader))
    }

    override fun toJson(writer: JsonWriter, value: IdLabelTranslatedCacheEntity?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // The JSON name label_translated maps to the property name.
        writer.writeFields("id" to value.id, "label_translated" to value.name)
    }
}
