/*
 * Converts PoolDetailConnectorTypeEntity to and from a JSON object by streaming its fields.
 * fromJson matches each key against options and holds the values in local nullables until the
 * object ends, so key order in the input does not matter; toJson writes the fields back under the
 * same wire names. One String adapter serves id, name and slug, and an explicit null check makes
 * those three required, while iconURLAdapter lets iconURL be null.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNUSED_PARAMETER")
internal class PoolDetailConnectorTypeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PoolDetailConnectorTypeEntity>()
        {
  /**
   * These indexes drive the when branches in fromJson: 0 id, 1 label, 2 key, 3 url, so reordering
   * this list without the branches misroutes values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "label",
      "key",
      "url")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val iconURLAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "iconURL")

  override fun toString(): String = "GeneratedJsonAdapter(PoolDetailConnectorTypeEntity)"

  override fun fromJson(reader: JsonReader): PoolDetailConnectorTypeEntity {
    reader.beginObject()
    var id: String? = null
    var name: String? = null
    var slug: String? = null
    var iconURL: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "label", reader)
        2 -> slug = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "key", reader)
        // There is no null check here, so an explicit null url and an absent url both leave
        // iconURL null.
        3 -> iconURL = iconURLAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key repeated in the input keeps its last value; a required key never seen throws
    // missingProperty naming both the property and its JSON key.
    return PoolDetailConnectorTypeEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "label", reader),
        slug = slug ?: throw Util.missingProperty("slug", "key", reader),
        iconURL = iconURL
    )
  }

  override fun toJson(writer: JsonWriter, value: PoolDetailConnectorTypeEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("label")
    idAdapter.toJson(writer, value.name)
    writer.name("key")
    idAdapter.toJson(writer, value.slug)
    writer.name("url")
    iconURLAdapter.toJson(writer, value.iconURL)
    writer.endObject()
  }
}
