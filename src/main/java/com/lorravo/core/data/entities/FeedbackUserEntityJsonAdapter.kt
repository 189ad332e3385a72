/*
 * Reads and writes FeedbackUserEntity as a JSON object with the keys id, username and avatar. id
 * and username share one non-null String adapter and are both required. avatar uses a nullable
 * String adapter and may be null or absent.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FeedbackUserEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeedbackUserEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "username", "avatar")

  /**
   * Non-null String adapter, also reused for username.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val avatarAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "avatar")

  /**
   * Setting id or username to JSON null fails immediately; leaving either out fails after
   * endObject through missingProperty. avatar stays null when it is missing. Unknown keys are
   * skipped, and repeated keys keep their last value.
   */
  public override fun fromJson(reader: JsonReader): FeedbackUserEntity {
    var id: String? = null
    var username: String? = null
    var avatar: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> username = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
        2 -> avatar = avatarAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeedbackUserEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        username = username ?: throw Util.missingProperty("username", "username", reader),
        avatar = avatar
    )
  }

  /**
   * Writes the keys in the order id, username, avatar. A null user throws NullPointerException, so
   * wrap this adapter with nullSafe() when values can be null.
   */
  public override fun toJson(writer: JsonWriter, value: FeedbackUserEntity?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("username")
    idAdapter.toJson(writer, value.username)
    writer.name("avatar")
    avatarAdapter.toJson(writer, value.avatar)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FeedbackUserEntity").append(")") }
}
