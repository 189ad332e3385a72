/*
 * Reads and writes FeedbackStationEntity, whose name parameter has a default value. fromJson uses
 * a bit mask to record whether label was seen. When it was, the constructor is called directly.
 * Otherwise the call goes through Kotlin's synthetic defaults constructor, which is found by
 * reflection and cached in constructorRef.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FeedbackStationEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeedbackStationEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<FeedbackStationEntity>? = null

  public override fun fromJson(reader: JsonReader): FeedbackStationEntity {
    var id: String? = null
    var name: String? = null
    // Starts with every bit set; a set bit tells the defaults constructor to use the default for
    // that parameter, and bit 1 belongs to name.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          name = nameAdapter.fromJson(reader)
          // Clearing bit 1 turns -1 into 0xFFFFFFFD, that is -3, which marks name as supplied even
          // when the JSON value is null.
          mask0 = mask0 and (0x00000002).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only label has a default, so -3 means it was present. With label absent, the mask stays -1
    // and the reflective path below runs, giving name its default of null.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FeedbackStationEntity(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<FeedbackStationEntity> = this.constructorRef ?:
        FeedbackStationEntity::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The arguments follow the synthetic constructor's shape: the declared parameters, then the
    // mask, then null for the marker. id is still required on this path.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        name,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: FeedbackStationEntity?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("label")
    nameAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FeedbackStationEntity").append(")") }
}
