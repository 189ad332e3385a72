/*
 * Reads and writes ConnectorEntity as a JSON object with eleven keys. fromJson keeps one nullable
 * local for each property and fills it as the matching key arrives, in any order. After endObject
 * it constructs the entity and throws if id, state or isBookable never appeared. State, type and
 * current type go through adapters that Moshi supplies for those classes. toJson writes every key
 * in the same order as options.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ConnectorEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConnectorEntity>() {
  /**
   * The order of this list drives the when branches, from 0 for id to 10 for date_deleted.
   * Inserting a key shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "overall_state", "type", "is_bookable", "rated_power_level",
      "rated_voltage",
      "rated_intensity",
      "is_usable",
      "default_evse_for_charging",
      "current_type",
      "date_deleted"
      )

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val stateAdapter: JsonAdapter<ConnectorStateEntity> =
      moshi.adapter(ConnectorStateEntity::class.java, emptySet(), "state")

  private val typeAdapter: JsonAdapter<ConnectorTypeEntity?> =
      moshi.adapter(ConnectorTypeEntity::class.java, emptySet(), "type")

  private val isBookableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isBookable")

  /**
   * One Float? adapter serves rated_power_level, rated_voltage and rated_intensity. javaObjectType
   * requests the boxed Float so that null can be represented.
   */
  private val powerAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "power")

  private val isUsableAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isUsable")

  /**
   * This adapter is also reused for date_deleted, because both values are nullable strings.
   */
  private val evseIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "evseID")

  private val currentTypeAdapter: JsonAdapter<CurrentTypeEntity?> =
      moshi.adapter(CurrentTypeEntity::class.java, emptySet(), "currentType")

  public override fun toString(): String = "GeneratedJsonAdapter(ConnectorEntity)"

  override fun fromJson(reader: JsonReader): ConnectorEntity {
    // Every local starts as null, so after the loop a null required value means its key never
    // appeared.
    var id: String? = null
    var state: ConnectorStateEntity? = null
    var type: ConnectorTypeEntity? = null
    var isBookable: Boolean? = null
    var power: Float? = null
    var voltage: Float? = null
    var intensity: Float? = null
    var isUsable: Boolean? = null
    var evseId: String? = null
    var currentType: CurrentTypeEntity? = null
    var dateDeleted: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // If the state adapter returns null, this throws at once, naming overall_state and the
        // reader's path, before any later key is read.
        1 -> state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "overall_state", reader)
        // From here on, only is_bookable is checked. The other branches store whatever their
        // adapter returns, null included.
        2 -> type = typeAdapter.fromJson(reader)
        3 -> isBookable = isBookableAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isBookable", "is_bookable", reader)
        4 -> power = powerAdapter.fromJson(reader)
        5 -> voltage = powerAdapter.fromJson(reader)
        6 -> intensity = powerAdapter.fromJson(reader)
        7 -> isUsable = isUsableAdapter.fromJson(reader)
        8 -> evseId = evseIdAdapter.fromJson(reader)
        9 -> currentType = currentTypeAdapter.fromJson(reader)
        10 -> dateDeleted = evseIdAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Example: with id, overall_state and is_bookable present plus "rated_power_level":22, power
    // becomes 22.0, while voltage, intensity, type and the other optional properties stay null. If
    // is_bookable is removed instead, missingProperty is thrown naming isBookable and is_bookable.
    return ConnectorEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        state = state ?: throw Util.missingProperty("state", "overall_state", reader),
        type = type,
        isBookable = isBookable ?: throw Util.missingProperty("isBookable", "is_bookable", reader),
        power = power,
        voltage = voltage,
        intensity = intensity,
        isUsable = isUsable,
        evseID = evseId,
        currentType = currentType,
        dateDeleted = dateDeleted
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConnectorEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all eleven names in options order. Nullable properties are passed to their adapters
    // even when they are null.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("overall_state")
    stateAdapter.toJson(writer, value_.state)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("is_bookable")
    isBookableAdapter.toJson(writer, value_.isBookable)
    writer.name("rated_power_level")
    powerAdapter.toJson(writer, value_.power)
    writer.name("rated_voltage")
    powerAdapter.toJson(writer, value_.voltage)
    writer.name("rated_intensity")
    powerAdapter.toJson(writer, value_.intensity)
    writer.name("is_usable")
    isUsableAdapter.toJson(writer, value_.isUsable)
    writer.name("default_evse_for_charging")
    evseIdAdapter.toJson(writer, value_.evseID)
    writer.name("current_type")
    currentTypeAdapter.toJson(writer, value_.currentType)
    writer.name("date_deleted")
    evseIdAdapter.toJson(writer, value_.dateDeleted)
    writer.endObject()
  }
}
