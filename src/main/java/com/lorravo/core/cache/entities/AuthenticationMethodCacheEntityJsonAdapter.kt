/*
 * Reads and writes AuthenticationMethodCacheEntity as a two-key JSON object. The Kotlin property
 * name maps to the JSON key label_translated, while id keeps its own name. Both keys are required
 * non-null strings: a null fails while reading, and an absent key fails after endObject. Keys
 * missing from options are skipped, so extra server fields do no harm. toJson writes id and then
 * label_translated.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthenticationMethodCacheEntityJsonAdapter(moshi: Moshi):
    JsonAdapter<AuthenticationMethodCacheEntity>() {
  /**
   * selectName returns the index in this list, so the order must match the when branches: 0 for id
   * and 1 for label_translated.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "label_translated"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  public override fun fromJson(reader: JsonReader): AuthenticationMethodCacheEntity {
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"label_translated":"PIN"} with no id reads the name, then throws missingProperty
      // for id once the object closes. {"id":null} fails immediately instead.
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
    return AuthenticationMethodCacheEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "label_translated", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AuthenticationMethodCacheEntity?) {
    // Only a non-null entity can be written. Callers holding a nullable value need the nullSafe
    // wrapper.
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

  public override fun toString(): String = "GeneratedJsonAdapter(AuthenticationMethodCacheEntity)"
}
