/*
 * Converts AuthenticationMethodEntity to and from JSON with the keys "id", "label_translated" and
 * "date_deleted". The first two keys share one String adapter and must be present and non-null.
 * The date uses its own nullable String adapter and is optional. fromJson collects values in
 * locals in any key order, then constructs the entity once the object ends. toJson writes all
 * three keys in order.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AuthenticationMethodEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthenticationMethodEntity>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "label_translated", "date_deleted")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Separate nullable String adapter for date_deleted. Unlike the id and name branches, fromJson
   * keeps whatever this adapter returns, including null.
   */
  private val dateDeletedAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "dateDeleted")

  public override fun toString(): String = "GeneratedJsonAdapter(AuthenticationMethodEntity)"

  override fun fromJson(reader: JsonReader): AuthenticationMethodEntity {
    var id: String? = null
    var name: String? = null
    var dateDeleted: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "label_translated", reader)
        // There is no null check here. An absent key and an explicit null both leave dateDeleted
        // null, so {"id":"1","label_translated":"PIN"} builds an entity whose dateDeleted is null.
        2 -> dateDeleted = dateDeletedAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AuthenticationMethodEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "label_translated", reader),
        dateDeleted = dateDeleted
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthenticationMethodEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("label_translated")
    idAdapter.toJson(writer, value_.name)
    writer.name("date_deleted")
    // The name "date_deleted" is written first, and then a null dateDeleted is still handed to the
    // adapter.
    dateDeletedAdapter.toJson(writer, value_.dateDeleted)
    writer.endObject()
  }
}
