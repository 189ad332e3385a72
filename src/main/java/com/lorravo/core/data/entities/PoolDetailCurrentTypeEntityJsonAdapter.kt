/*
 * Streams PoolDetailCurrentTypeEntity to and from a JSON object with keys id, key and label, all
 * required strings. fromJson holds each value as it is matched, ignores unrecognised keys by
 * skipping both name and value, and constructs the entity after endObject. toJson writes the three
 * fields in the fixed order id, key, label.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNUSED_PARAMETER")
internal class PoolDetailCurrentTypeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PoolDetailCurrentTypeEntity>()
        {
  /**
   * This order sets the selectName indexes used by fromJson: 0 id, 1 key, 2 label. Here key comes
   * before label, unlike the connector adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "key",
      "label")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(PoolDetailCurrentTypeEntity)"

  override fun fromJson(reader: JsonReader): PoolDetailCurrentTypeEntity {
    reader.beginObject()
    var id: String? = null
    var slug: String? = null
    var name: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> slug = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "key", reader)
        // An explicit JSON null for any field throws unexpectedNull at once, before the rest of
        // the object is read.
        2 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "label", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PoolDetailCurrentTypeEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        slug = slug ?: throw Util.missingProperty("slug", "key", reader),
        name = name ?: throw Util.missingProperty("name", "label", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PoolDetailCurrentTypeEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("key")
    idAdapter.toJson(writer, value.slug)
    writer.name("label")
    idAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
