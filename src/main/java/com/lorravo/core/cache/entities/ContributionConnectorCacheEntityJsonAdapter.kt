/*
 * Converts ContributionConnectorCacheEntity to and from JSON with Moshi's streaming API. Delegate
 * adapters resolved in the constructor handle the string id, the flag, the floats and the nested
 * android object. fromJson collects keys in any order into nullable locals, then builds the entity
 * while enforcing is_usable, rated_power_level and android. toJson writes all six keys back under
 * the same names.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContributionConnectorCacheEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContributionConnectorCacheEntity>() {
  /**
   * fromJson relies on this order: "id" is index 0, "is_usable" 1 and so on up to "android" at 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "is_usable",
      "rated_power_level", "rated_voltage", "rated_intensity", "android")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "connectorID")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isUsable")

  /**
   * Primitive float adapter for the required rated power.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
      emptySet(), "power")

  /**
   * Boxed Float via javaObjectType, shared by rated_voltage and rated_intensity so both can hold
   * null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
      emptySet(), "voltage")

  private val androidAdapter: JsonAdapter<ContributionConnectorAndroidCacheEntity> =
      moshi.adapter<ContributionConnectorAndroidCacheEntity>(ContributionConnectorAndroidCacheEntity::class.java,
      emptySet(), "android")

  /**
   * The property connectorID is read from the key "id". Input with only is_usable true,
   * rated_power_level 22 and a valid android object builds a connector whose id, voltage and
   * intensity are null.
   */
  override fun fromJson(reader: JsonReader): ContributionConnectorCacheEntity {
    var connectorID: String? = null
    var isUsable: Boolean? = null
    var power: Float? = null
    var voltage: Float? = null
    var ratedIntensity: Float? = null
    var android: ContributionConnectorAndroidCacheEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> connectorID = stringAdapter.fromJson(reader)
        1 -> isUsable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUsable",
            "is_usable", reader)
        2 -> power = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("power",
            "rated_power_level", reader)
        // Voltage and rated intensity accept a JSON null and also stay null when their keys are
        // absent.
        3 -> voltage = nullableFloatAdapter.fromJson(reader)
        4 -> ratedIntensity = nullableFloatAdapter.fromJson(reader)
        5 -> android = androidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("android",
            "android", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in the order written, so if both is_usable and rated_power_level are
    // missing, the error reports is_usable.
    return ContributionConnectorCacheEntity(
        connectorID = connectorID,
        isUsable = isUsable ?: throw Util.missingProperty("isUsable", "is_usable", reader),
        power = power ?: throw Util.missingProperty("power", "rated_power_level", reader),
        voltage = voltage,
        ratedIntensity = ratedIntensity,
        android = android ?: throw Util.missingProperty("android", "android", reader)
    )
  }

  /**
   * Writes keys in option order. Null id, voltage or intensity values are passed to their adapters
   * unchanged.
   */
  override fun toJson(writer: JsonWriter, value: ContributionConnectorCacheEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.connectorID)
    writer.name("is_usable")
    booleanAdapter.toJson(writer, value.isUsable)
    writer.name("rated_power_level")
    floatAdapter.toJson(writer, value.power)
    writer.name("rated_voltage")
    nullableFloatAdapter.toJson(writer, value.voltage)
    writer.name("rated_intensity")
    nullableFloatAdapter.toJson(writer, value.ratedIntensity)
    writer.name("android")
    androidAdapter.toJson(writer, value.android)
    writer.endObject()
  }

  /**
   * 54 is the label's length: 21 for the prefix, 32 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ContributionConnectorCacheEntity").append(')')
    }
}
