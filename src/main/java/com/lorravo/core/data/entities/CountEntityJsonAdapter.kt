/*
 * Reads and writes CountEntity as a one-key JSON object, {"content": n}, through Moshi's primitive
 * int adapter. fromJson ignores other keys and throws when content is missing or null; toJson
 * writes the count back under the same key.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CountEntity>() {

  private val options: JsonReader.Options =
    JsonReader.Options.of("content")

  private val intAdapter: JsonAdapter<Int> =
    moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "value")

  override fun fromJson(reader: JsonReader): CountEntity? {
    var value: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        // Errors name the property "value__" together with the JSON key "content". With a repeated
        // key the last number wins: {"content": 1, "content": 4} gives 4.
        0 -> value =
          intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "content", reader)
      }
    }
    reader.endObject()

    return CountEntity(
      value = value ?: throw Util.missingProperty("value__", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CountEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("content")
    intAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CountEntity)"
}
