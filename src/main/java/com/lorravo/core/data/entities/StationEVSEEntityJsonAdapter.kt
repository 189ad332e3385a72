/*
 * Converts StationEVSEEntity to and from a JSON object with one known key, connectors. Reading
 * walks the object's names and hands a matched connectors value to the nested adapter that Moshi
 * supplies at construction. Any other key is skipped. Writing emits the same key through the same
 * adapter.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StationEVSEEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StationEVSEEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("connectors")

  private val nullableStationConnectorsEntityAdapter: JsonAdapter<StationConnectorsEntity?> =
      moshi.adapter(StationConnectorsEntity::class.java, emptySet(), "connectors")

  override fun fromJson(reader: JsonReader): StationEVSEEntity {
    // Stays null when the key is absent, so a missing connectors key and a JSON null give the same
    // result. If the key appears twice, the last value is kept.
    var connectors: StationConnectorsEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> connectors = nullableStationConnectorsEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StationEVSEEntity(
        connectors = connectors
    )
  }

  override fun toJson(writer: JsonWriter, value: StationEVSEEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("connectors")
    nullableStationConnectorsEntityAdapter.toJson(writer, value.connectors)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("StationEVSEEntity").append(')') }
}
