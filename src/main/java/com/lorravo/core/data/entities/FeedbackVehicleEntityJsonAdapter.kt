/*
 * Reads and writes FeedbackVehicleEntity, renaming id and name to modelID and modelName. The brand
 * and version objects go to their own Moshi adapters. All five properties are required, so
 * fromJson rejects both a JSON null and a missing key for each of them. toJson always emits all
 * five keys in option order.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FeedbackVehicleEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeedbackVehicleEntity>() {
  /**
   * Indices 0 to 4 here are the numbers selectName returns, and they must match the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "brand", "version",
      "is_hybrid")

  /**
   * Serves both id and name, because both are non-null strings.
   */
  private val modelIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "modelID")

  private val brandAdapter: JsonAdapter<VehicleBrandEntity> =
      moshi.adapter(VehicleBrandEntity::class.java, emptySet(), "brand")

  private val versionAdapter: JsonAdapter<VehicleVersionEntity> =
      moshi.adapter(VehicleVersionEntity::class.java, emptySet(), "version")

  /**
   * Adapter for primitive boolean; the local isHybrid in fromJson is still Boolean? so that an
   * absent is_hybrid can be told apart from false.
   */
  private val isHybridAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isHybrid")

  /**
   * Each value is checked twice: a JSON null throws through unexpectedNull as it is read, and an
   * absent key throws through missingProperty after endObject. For example, an object that has id,
   * name, brand and version but no is_hybrid fails, naming isHybrid and is_hybrid. Unknown keys
   * are skipped, and a repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): FeedbackVehicleEntity {
    var modelID: String? = null
    var modelName: String? = null
    var brand: VehicleBrandEntity? = null
    var version: VehicleVersionEntity? = null
    var isHybrid: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> modelID = modelIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modelID",
            "id", reader)
        1 -> modelName = modelIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modelName",
            "name", reader)
        2 -> brand = brandAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand",
            reader)
        3 -> version = versionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        4 -> isHybrid = isHybridAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHybrid",
            "is_hybrid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeedbackVehicleEntity(
        modelID = modelID ?: throw Util.missingProperty("modelID", "id", reader),
        modelName = modelName ?: throw Util.missingProperty("modelName", "name", reader),
        brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        isHybrid = isHybrid ?: throw Util.missingProperty("isHybrid", "is_hybrid", reader)
    )
  }

  /**
   * A null vehicle throws instead of being written. Otherwise the nested brand and version are
   * written by their own adapters between the scalar keys, keeping the options order.
   */
  public override fun toJson(writer: JsonWriter, value: FeedbackVehicleEntity?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    modelIdAdapter.toJson(writer, value.modelID)
    writer.name("name")
    modelIdAdapter.toJson(writer, value.modelName)
    writer.name("brand")
    brandAdapter.toJson(writer, value.brand)
    writer.name("version")
    versionAdapter.toJson(writer, value.version)
    writer.name("is_hybrid")
    isHybridAdapter.toJson(writer, value.isHybrid)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FeedbackVehicleEntity").append(")") }
}
