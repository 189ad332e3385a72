/*
 * Reads and writes ContributionStationAndroidEntity as a JSON object, and hands each of its four
 * values to its own adapter, looked up once from Moshi. fromJson accepts keys in any order and
 * skips names it does not know. If a key repeats, the last value wins. Model and manufacturer
 * accept both absence and explicit null. Administrative state and the authentication methods throw
 * when null or missing. toJson writes all four keys in a fixed order.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContributionStationAndroidEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ContributionStationAndroidEntity>() {

  /**
   * The position of each key is the index that fromJson's when matches on, so this order and those
   * branch numbers must change together.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "charging_administrative_state_android",
      "charging_station_model_android",
      "charging_station_manufacturer_android",
      "authentication_methods_android"
    )

  private val administrativeStateEntityAdapter:
    JsonAdapter<AdministrativeStateEntity?> =
    moshi.adapter(AdministrativeStateEntity::class.java, emptySet(), "administrativeState")

  private val nullableStationModelEntityAdapter:
    JsonAdapter<StationModelEntity?> =
    moshi.adapter(StationModelEntity::class.java, emptySet(), "model")

  private val nullableStationManufacturerEntityAdapter:
    JsonAdapter<StationManufacturerEntity?> =
    moshi.adapter(StationManufacturerEntity::class.java, emptySet(), "manufacturer")

  /**
   * Types.newParameterizedType builds the type List<AuthenticationMethodEntity>, so Moshi returns
   * one adapter for the whole array; an empty JSON array gives an empty list.
   */
  private val listOfAuthenticationMethodEntityAdapter:
    JsonAdapter<List<AuthenticationMethodEntity>> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java, AuthenticationMethodEntity::class.java
      ), emptySet(), "authenticationMethods"
    )

  override fun fromJson(reader: JsonReader): ContributionStationAndroidEntity? {
    var administrativeState: AdministrativeStateEntity? = null
    var model: StationModelEntity? = null
    var manufacturer: StationManufacturerEntity? = null
    var authenticationMethods: List<AuthenticationMethodEntity>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> administrativeState =
          administrativeStateEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "administrativeState", "charging_administrative_state_android", reader
          )

        // There is no null check here: an explicit JSON null and an absent key both leave model
        // null, and the same holds for manufacturer.
        1 -> model = nullableStationModelEntityAdapter.fromJson(reader)
        2 -> manufacturer = nullableStationManufacturerEntityAdapter.fromJson(reader)
        3 -> authenticationMethods =
          listOfAuthenticationMethodEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "authenticationMethods", "authentication_methods_android", reader
          )
      }
    }
    reader.endObject()

    return ContributionStationAndroidEntity(
      administrativeState = administrativeState ?: throw Util.missingProperty(
        "administrativeState", "charging_administrative_state_android", reader
      ),
      model = model,
      manufacturer = manufacturer,
      authenticationMethods = authenticationMethods ?: throw Util.missingProperty(
        "authenticationMethods", "authentication_methods_android", reader
      )
    )
  }

  override fun toJson(writer: JsonWriter, value: ContributionStationAndroidEntity?) {
    // A top-level null cannot be written here; callers that need it must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("charging_administrative_state_android")
    administrativeStateEntityAdapter.toJson(writer, value.administrativeState)
    writer.name("charging_station_model_android")
    // A null model is handed to the writer as is, so whether the key appears with a null value
    // depends on the writer's serializeNulls setting.
    nullableStationModelEntityAdapter.toJson(writer, value.model)
    writer.name("charging_station_manufacturer_android")
    nullableStationManufacturerEntityAdapter.toJson(writer, value.manufacturer)
    writer.name("authentication_methods_android")
    listOfAuthenticationMethodEntityAdapter.toJson(writer, value.authenticationMethods)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ContributionStationAndroidEntity)"
}
