/*
 * Converts a JSON object with keys id, label and url to PoolDetailLocationTypeEntity and back. All
 * three are required strings sharing one adapter: fromJson throws when a value is null or a key is
 * missing, and toJson writes them in that order.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class PoolDetailLocationTypeEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PoolDetailLocationTypeEntity>() {
  /**
   * Positions give the indices 0 to 2 matched in fromJson.
   */
  private  val options: JsonReader.Options = JsonReader.Options.of("id", "label", "url");

  /**
   * One non-null String adapter serves all three properties.
   */
  private  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id");

  override fun toString(): String {
    return "GeneratedJsonAdapter(PoolDetailLocationTypeEntity)"
  }

  override fun fromJson(reader: JsonReader): PoolDetailLocationTypeEntity {
    var id: String? = null
    var name: String? = null
    var icon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 without consuming an unknown name, hence skipName before skipValue.
      when (reader.selectName(this.options)) {
          0 ->         {
              id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader);
          }

          1 ->         {
              // Errors report the property name and the JSON key label separately.
              name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "label", reader);
          }

          2 -> {
              icon = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "url", reader);
          }

          -1 -> {
              reader.skipName()
              reader.skipValue()
          }
      }
    }
    reader.endObject()
    // Missing keys are checked after endObject in the order id, name, icon, so only the first
    // absent one is reported.
    return PoolDetailLocationTypeEntity(
    id ?: throw Util.missingProperty("id", "id", reader),
    name ?: throw Util.missingProperty("name", "label", reader),
      icon 
  ?: throw Util.missingProperty("icon", "url", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: PoolDetailLocationTypeEntity?) {
    // Null input throws NullPointerException instead of writing a JSON null.
    var localValue: PoolDetailLocationTypeEntity = Objects.requireNonNull<PoolDetailLocationTypeEntity>(value,
        "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, localValue.id)
    writer.name("label")
    this.stringAdapter.toJson(writer, localValue.name)
    writer.name("url")
    this.stringAdapter.toJson(writer, localValue.icon)
    writer.endObject()
  }
}
