/*
 * Reads and writes PoolDetailCountryEntity as a JSON object with keys label and code. fromJson
 * collects both strings into locals in any input order and skips unknown keys. It builds the
 * entity only after endObject, and throws if either value is null or missing.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNUSED_PARAMETER")
internal class PoolDetailCountryEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PoolDetailCountryEntity>() {
  /**
   * Position matters: selectName returns 0 for label and 1 for code, matching the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "code")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = "GeneratedJsonAdapter(PoolDetailCountryEntity)"

  override fun fromJson(reader: JsonReader): PoolDetailCountryEntity {
    reader.beginObject()
    var name: String? = null
    var iso2: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "label",
            reader)
        // nameAdapter is reused for iso2 because both are plain non-null strings.
        1 -> iso2 = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iso2", "code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"code":"X"} with no label reaches here with name still null and throws
    // missingProperty for name/label.
    return PoolDetailCountryEntity(
        name = name ?: throw Util.missingProperty("name", "label", reader),
        iso2 = iso2 ?: throw Util.missingProperty("iso2", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PoolDetailCountryEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nameAdapter.toJson(writer, value.name)
    writer.name("code")
    nameAdapter.toJson(writer, value.iso2)
    writer.endObject()
  }
}
