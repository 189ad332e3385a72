/*
 * Serializes ContributionOwnerCacheEntity with Moshi's streaming reader and writer. The content
 * value is handed to an adapter for ContributionOwnerContentCacheEntity obtained in the
 * constructor. Both keys are required: fromJson throws on a JSON null during the loop or on a
 * missing key after it, and skips keys not listed.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContributionOwnerCacheEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContributionOwnerCacheEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "content")

  /**
   * Non-null String type, matching the required type property.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val contentAdapter: JsonAdapter<ContributionOwnerContentCacheEntity> =
      moshi.adapter<ContributionOwnerContentCacheEntity>(ContributionOwnerContentCacheEntity::class.java,
      emptySet(), "content")

  /**
   * {"type":"x"} ends with missingProperty for content, while {"type":null} fails at once inside
   * the loop.
   */
  override fun fromJson(reader: JsonReader): ContributionOwnerCacheEntity {
    var type: String? = null
    var content: ContributionOwnerContentCacheEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContributionOwnerCacheEntity(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  /**
   * Writes type, then content; a null value is rejected.
   */
  override fun toJson(writer: JsonWriter, value: ContributionOwnerCacheEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.endObject()
  }

  /**
   * 50 is the label's length: 21 for the prefix, 28 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ContributionOwnerCacheEntity").append(')')
    }
}
