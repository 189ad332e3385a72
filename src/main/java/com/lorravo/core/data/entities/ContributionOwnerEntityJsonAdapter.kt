/*
 * Converts ContributionOwnerEntity to and from a JSON object with the keys "type" and "content",
 * and passes each value to an adapter taken once from the Moshi instance given at construction.
 * fromJson reads the keys in any order into local nullables and builds the entity only after the
 * object closes. If either field is absent or explicitly null, it throws an error that names both
 * the property and the JSON key. toJson writes the two keys in a fixed order.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContributionOwnerEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ContributionOwnerEntity>() {

  /**
   * selectName matches on position in this list: "type" is index 0 and "content" is index 1.
   * Reordering these keys means renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("type", "content")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "type")

  private val contributionOwnerContentEntityAdapter:
    JsonAdapter<ContributionOwnerContentEntity?> =
    moshi.adapter(ContributionOwnerContentEntity::class.java, emptySet(), "content")

  override fun fromJson(reader: JsonReader): ContributionOwnerEntity? {
    var type: String? = null
    var content: ContributionOwnerContentEntity? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "type", "type", reader
        )

        1 -> content =
          contributionOwnerContentEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
      }
    }
    reader.endObject()

    return ContributionOwnerEntity(
      type = type ?: throw Util.missingProperty("type", "type", reader),
      content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ContributionOwnerEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("content")
    contributionOwnerContentEntityAdapter.toJson(writer, value.content)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ContributionOwnerEntity)"
}
