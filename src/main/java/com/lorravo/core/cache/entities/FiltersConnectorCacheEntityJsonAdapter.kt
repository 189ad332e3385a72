/*
 * Converts FiltersConnectorCacheEntity to and from a JSON object whose only known name is "id".
 * fromJson skips any other names and keeps the last id read, and toJson writes the id back under
 * the same name through a String adapter resolved once from Moshi.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FiltersConnectorCacheEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FiltersConnectorCacheEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): FiltersConnectorCacheEntity {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
      }
    }
    reader.endObject()
    // A JSON null id fails earlier in the loop through unexpectedNull, while an absent id fails
    // here through missingProperty, so the two cases report different errors.
    return FiltersConnectorCacheEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  /**
   * A null entity throws; wrap this adapter with nullSafe() to accept null values.
   */
  override fun toJson(writer: JsonWriter, value: FiltersConnectorCacheEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FiltersConnectorCacheEntity)"
}
