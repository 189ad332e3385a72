/*
 * Converts AdministrativeStateCacheEntity to and from a JSON object with the keys id and
 * label_translated, and both must be non-null strings. fromJson matches each key by its index in
 * options and keeps the string in a local. It builds the entity only after endObject. toJson
 * writes the same two keys in the same order. One String adapter from the given Moshi serves both
 * fields.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdministrativeStateCacheEntityJsonAdapter(moshi: Moshi): JsonAdapter<AdministrativeStateCacheEntity>() {
  /**
   * The order here sets what selectName returns: 0 for id and 1 for label_translated. Reordering
   * these keys means renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "label_translated"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  public override fun fromJson(reader: JsonReader): AdministrativeStateCacheEntity {
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null throws unexpectedNull at once, while an absent key throws missingProperty only
      // after the object closes. If a key repeats, its last value wins. Example:
      // {"id":"3","label_translated":"Active","x":1} skips x and yields id 3 with name Active.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "label_translated", reader)
        else -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdministrativeStateCacheEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "label_translated", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AdministrativeStateCacheEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("label_translated")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(AdministrativeStateCacheEntity)"
}
