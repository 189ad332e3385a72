/*
 * Maps AdministrativeStateEntity to a JSON object with "id" and "label_translated", and back. One
 * String adapter reads and writes both values. Each required value fails in one of two ways:
 * unexpectedNull for an explicit null during the loop, or missingProperty after endObject if the
 * key never appeared.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AdministrativeStateEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdministrativeStateEntity>() {
  /**
   * Index 1 is "label_translated", and fromJson stores its value into name. A payload that uses
   * "name" as the key is skipped as unknown, and reading then fails with missingProperty.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label_translated")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  public override fun toString(): String = "GeneratedJsonAdapter(AdministrativeStateEntity)"

  override fun fromJson(reader: JsonReader): AdministrativeStateEntity {
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // The error carries both the Kotlin property name and the JSON key, so a message points to
        // label_translated and not just to name.
        1 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "label_translated", reader)
      }
    }
    reader.endObject()
    return AdministrativeStateEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "label_translated", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdministrativeStateEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("label_translated")
    idAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
