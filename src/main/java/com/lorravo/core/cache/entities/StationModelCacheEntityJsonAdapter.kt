/*
 * Reads and writes StationModelCacheEntity as a JSON object with "id" and "name". Both values go
 * through the same String adapter. fromJson keeps each value in a nullable local and accepts keys
 * in any order. It checks for missing keys only after the whole object is consumed. toJson always
 * writes "id" before "name".
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StationModelCacheEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StationModelCacheEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  public override fun toString(): String = "GeneratedJsonAdapter(StationModelCacheEntity)"

  override fun fromJson(reader: JsonReader): StationModelCacheEntity {
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key returns -1, and both its name and its whole value are skipped. For example,
      // "extra":{"a":[1,2]} is discarded without being parsed.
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
    // If a key is absent, missingProperty is thrown here. If a key is present with a null value,
    // the loop has already thrown unexpectedNull.
    return StationModelCacheEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StationModelCacheEntity?) {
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
