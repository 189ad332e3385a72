/*
 * Reads and writes FeedbackFailReasonEntity as a JSON object with the keys id, slug and
 * label_translated. All three values are required strings, so a single non-null String adapter
 * serves each of them. The name property travels under the label_translated key in both
 * directions.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FeedbackFailReasonEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeedbackFailReasonEntity>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is id, 1 is slug, 2 is
   * label_translated.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "slug", "label_translated")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * An explicit null fails at once through unexpectedNull, and a missing key fails after the
   * object ends through missingProperty. Both errors give the Kotlin name first and the JSON key
   * second, for example name and label_translated. Unknown keys are skipped, and a repeated key
   * keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): FeedbackFailReasonEntity {
    var id: String? = null
    var slug: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug",
            reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "label_translated", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeedbackFailReasonEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
        name = name ?: throw Util.missingProperty("name", "label_translated", reader)
    )
  }

  /**
   * Always writes the three keys in the order id, slug, label_translated; a null entity throws
   * rather than being written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: FeedbackFailReasonEntity?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("label_translated")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("FeedbackFailReasonEntity").append(")") }
}
