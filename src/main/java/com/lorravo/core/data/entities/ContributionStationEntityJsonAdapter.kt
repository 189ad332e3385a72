/*
 * Converts ContributionStationEntity to and from its JSON object form using ten recognised keys.
 * fromJson reads them in any order into local nullables, skips unknown keys and keeps the last
 * value of a repeated key. After endObject it checks each required field in constructor order, so
 * the first missing field reported follows that order, not the order of the JSON. The adapters for
 * strings, booleans, the three list types and the nested Android entity are fetched once at
 * construction and reused on every call. toJson emits all ten keys in a fixed order.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContributionStationEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ContributionStationEntity>() {

  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "id",
      "charging_administrative_state_id",
      "charging_station_model_id",
      "charging_station_manufacturer_id",
      "is_free",
      "need_authentication",
      "authentication_methods_ids",
      "parkings",
      "connectors",
      "android"
    )

  /**
   * One nullable string adapter serves the id, model id and manufacturer id. The separate non-null
   * stringAdapter is used only for the administrative state id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "stationID")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "administrativeStateID")

  /**
   * javaPrimitiveType requests the primitive boolean adapter, which isFree and needAuthentication
   * share.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isFree")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "authenticationMethodsIds"
    )

  private val listOfStationParkingEntityAdapter:
    JsonAdapter<List<StationParkingEntity>> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java, StationParkingEntity::class.java
      ), emptySet(), "parkings"
    )

  private val listOfContributionConnectorEntityAdapter:
    JsonAdapter<List<ContributionConnectorEntity>> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java, ContributionConnectorEntity::class.java
      ), emptySet(), "connectors"
    )

  private val contributionStationAndroidEntityAdapter:
    JsonAdapter<ContributionStationAndroidEntity?> =
    moshi.adapter(ContributionStationAndroidEntity::class.java, emptySet(), "android")

  /**
   * Every local starts as null. The branches for required fields reject an explicit null at once,
   * so the later missingProperty checks fire only for keys that never appeared.
   */
  override fun fromJson(reader: JsonReader): ContributionStationEntity? {
    var stationID: String? = null
    var administrativeStateID: String? = null
    var modelID: String? = null
    var manufacturerID: String? = null
    var isFree: Boolean? = null
    var needAuthentication: Boolean? = null
    var authenticationMethodsIds: List<String>? = null
    var parkings: List<StationParkingEntity>? = null
    var connectors: List<ContributionConnectorEntity>? = null
    var android: ContributionStationAndroidEntity? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        // id is optional: an absent key and an explicit null both leave stationID null.
        0 -> stationID = nullableStringAdapter.fromJson(reader)
        1 -> administrativeStateID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "administrativeStateID", "charging_administrative_state_id", reader
        )

        2 -> modelID = nullableStringAdapter.fromJson(reader)
        3 -> manufacturerID = nullableStringAdapter.fromJson(reader)
        4 -> isFree =
          booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFree", "is_free", reader)

        5 -> needAuthentication =
          booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "needAuthentication", "need_authentication", reader
          )

        6 -> authenticationMethodsIds =
          listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "authenticationMethodsIds", "authentication_methods_ids", reader
          )

        7 -> parkings =
          listOfStationParkingEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "parkings", "parkings", reader
          )

        8 -> connectors =
          listOfContributionConnectorEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "connectors", "connectors", reader
          )

        // The nested object is decoded by the ContributionStationAndroidEntity adapter, so any
        // required-field error it raises surfaces from inside this call.
        9 -> android = contributionStationAndroidEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "android", "android", reader
        )
      }
    }
    reader.endObject()

    // For example, {"is_free": true} alone passes the loop but throws at administrativeStateID,
    // the first required field in constructor order, before isFree is checked.
    return ContributionStationEntity(
      stationID = stationID,
      administrativeStateID = administrativeStateID ?: throw Util.missingProperty(
        "administrativeStateID", "charging_administrative_state_id", reader
      ),
      modelID = modelID,
      manufacturerID = manufacturerID,
      isFree = isFree ?: throw Util.missingProperty("isFree", "is_free", reader),
      needAuthentication = needAuthentication ?: throw Util.missingProperty(
        "needAuthentication", "need_authentication", reader
      ),
      authenticationMethodsIds = authenticationMethodsIds ?: throw Util.missingProperty(
        "authenticationMethodsIds", "authentication_methods_ids", reader
      ),
      parkings = parkings ?: throw Util.missingProperty("parkings", "parkings", reader),
      connectors = connectors ?: throw Util.missingProperty("connectors", "connectors", reader),
      android = android ?: throw Util.missingProperty("android", "android", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ContributionStationEntity?) {
    // A top-level null cannot be written; callers that need it must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.stationID)
    writer.name("charging_administrative_state_id")
    stringAdapter.toJson(writer, value.administrativeStateID)
    writer.name("charging_station_model_id")
    // A null model id or manufacturer id goes to the writer as is, so whether the key is written
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.modelID)
    writer.name("charging_station_manufacturer_id")
    nullableStringAdapter.toJson(writer, value.manufacturerID)
    writer.name("is_free")
    booleanAdapter.toJson(writer, value.isFree)
    writer.name("need_authentication")
    booleanAdapter.toJson(writer, value.needAuthentication)
    writer.name("authentication_methods_ids")
    listOfStringAdapter.toJson(writer, value.authenticationMethodsIds)
    writer.name("parkings")
    listOfStationParkingEntityAdapter.toJson(writer, value.parkings)
    writer.name("connectors")
    listOfContributionConnectorEntityAdapter.toJson(writer, value.connectors)
    writer.name("android")
    contributionStationAndroidEntityAdapter.toJson(writer, value.android)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ContributionStationEntity)"
}
