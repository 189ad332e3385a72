/*
 * Parses and writes StationParkingsEntity as a JSON object holding an "items" array of parking
 * details. The list adapter is built from a parameterized MutableList type, so Moshi converts each
 * element as a StationParkingDetailsEntity. An error in any single element therefore fails the
 * whole read.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class StationParkingsEntityJsonAdapter(moshi: Moshi) : JsonAdapter<StationParkingsEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")
    /**
     * Types.newParameterizedType describes MutableList<StationParkingDetailsEntity> at runtime,
     * because a class literal alone would lose the element type.
     */
    private val itemsAdapter: JsonAdapter<MutableList<StationParkingDetailsEntity>> =
        moshi.adapter<MutableList<StationParkingDetailsEntity>>(Types.newParameterizedType(MutableList::class.java, StationParkingDetailsEntity::class.java), emptySet(), "items")
    override fun fromJson(reader: JsonReader): StationParkingsEntity {
        var items: MutableList<StationParkingDetailsEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "items" throws, while an empty array yields an empty
                // list.
                0 -> items = itemsAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StationParkingsEntity(
            items = items ?: throw Util.missingProperty("items", "items", reader),
        )
    }
    override fun toJson(writer: JsonWriter, value: StationParkingsEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        // The entity holds a read-only List but the adapter is typed for MutableList, so a mutable
        // copy is made before writing.
        itemsAdapter.toJson(writer, value.items.toMutableList())
        writer.endObject()
    }
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("StationParkingsEntity").append(')')
    }
}
