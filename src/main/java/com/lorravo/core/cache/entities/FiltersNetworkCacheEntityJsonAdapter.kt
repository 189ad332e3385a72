/*
 * Converts FiltersNetworkCacheEntity to and from a JSON object with the names "id", "name" and
 * "isSelected", each handled by its own adapter resolved once from Moshi at construction. fromJson
 * collects values into nullable locals, skipping unknown names, and builds the entity only after
 * the object closes; toJson writes the three names in fixed order.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FiltersNetworkCacheEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FiltersNetworkCacheEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "isSelected")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isSelected")

  override fun fromJson(reader: JsonReader): FiltersNetworkCacheEntity {
    var id: Long? = null
    var name: String? = null
    // All three start null and none has a default, so each must appear with a non-null value: a
    // JSON null fails at once through unexpectedNull, and an absent name fails when building
    // through missingProperty.
    var isSelected: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          isSelected = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isSelected", "isSelected", reader)
        }
      }
    }
    reader.endObject()
    return FiltersNetworkCacheEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        isSelected = isSelected ?: throw Util.missingProperty("isSelected", "isSelected", reader)
    )
  }

  /**
   * A null entity throws; wrap this adapter with nullSafe() to accept null values.
   */
  override fun toJson(writer: JsonWriter, value: FiltersNetworkCacheEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value.isSelected)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FiltersNetworkCacheEntity)"
}
