/*
 * Converts StationEVSEsEntity to and from a JSON object whose only known key is items. The list
 * adapter is built once from Moshi for a List of StationEVSEEntity, so each element is read and
 * written by whatever adapter Moshi supplies for StationEVSEEntity.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StationEVSEsEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StationEVSEsEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val nullableListOfStationEVSEEntityAdapter:
      JsonAdapter<List<StationEVSEEntity>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      StationEVSEEntity::class.java), emptySet(), "items")

  override fun fromJson(reader: JsonReader): StationEVSEsEntity {
    var items: List<StationEVSEEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the position of items in options. A missing key leaves items null, and an
        // empty array gives an empty list.
        0 -> items = nullableListOfStationEVSEEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StationEVSEsEntity(
        items = items
    )
  }

  /**
   * A null value throws here instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: StationEVSEsEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableListOfStationEVSEEntityAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("StationEVSEsEntity").append(')') }
}
