/*
 * Converts StationManufacturerCacheEntity to and from a JSON object with two required string keys,
 * "id" and "name". fromJson reads the object's keys once, matches each one against the options
 * table and reads its value through a single shared String adapter. It builds the entity only
 * after endObject. toJson writes the two keys in a fixed order.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StationManufacturerCacheEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StationManufacturerCacheEntity>() {
  /**
   * selectName returns the position of a key in this list, so the when branches in fromJson depend
   * on this order: "id" is 0 and "name" is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  public override fun toString(): String = "GeneratedJsonAdapter(StationManufacturerCacheEntity)"

  override fun fromJson(reader: JsonReader): StationManufacturerCacheEntity {
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, so {"id":"a","id":"b"}
      // gives id "b".
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
      }
    }
    reader.endObject()
    return StationManufacturerCacheEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StationManufacturerCacheEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    idAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
