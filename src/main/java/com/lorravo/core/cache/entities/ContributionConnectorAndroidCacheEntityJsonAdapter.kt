/*
 * Reads and writes ContributionConnectorAndroidCacheEntity with Moshi's streaming API, delegating
 * both values to adapters looked up once in the constructor. fromJson requires
 * connector_type_android and fails on a JSON null or a missing key. It accepts
 * current_type_android as null or absent, and skips unknown keys. toJson writes both keys in the
 * order listed in options.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContributionConnectorAndroidCacheEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContributionConnectorAndroidCacheEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("connector_type_android",
      "current_type_android")

  private val connectorTypeAdapter: JsonAdapter<ConnectorTypeCacheEntity> =
      moshi.adapter<ConnectorTypeCacheEntity>(ConnectorTypeCacheEntity::class.java, emptySet(),
      "type")

  /**
   * Declared with a nullable type because current may be null; no null check follows its use in
   * fromJson.
   */
  private val currentTypeAdapter: JsonAdapter<CurrentTypeCacheEntity?> =
      moshi.adapter<CurrentTypeCacheEntity?>(CurrentTypeCacheEntity::class.java, emptySet(),
      "current")

  /**
   * For {"current_type_android":null} the loop leaves both locals null. Construction then throws
   * missingProperty naming type and connector_type_android.
   */
  override fun fromJson(reader: JsonReader): ContributionConnectorAndroidCacheEntity {
    var type: ConnectorTypeCacheEntity? = null
    var current: CurrentTypeCacheEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = connectorTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "connector_type_android", reader)
        1 -> current = currentTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContributionConnectorAndroidCacheEntity(
        type = type ?: throw Util.missingProperty("type", "connector_type_android", reader),
        current = current
    )
  }

  /**
   * A null value is rejected; callers that need null output wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: ContributionConnectorAndroidCacheEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("connector_type_android")
    connectorTypeAdapter.toJson(writer, value.type)
    writer.name("current_type_android")
    currentTypeAdapter.toJson(writer, value.current)
    writer.endObject()
  }

  /**
   * 61 is the label's length: 21 for the prefix, 39 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("ContributionConnectorAndroidCacheEntity")
      append(')')
    }
}
