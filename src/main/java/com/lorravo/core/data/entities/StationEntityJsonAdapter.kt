/*
 * Reads and writes StationEntity as a JSON object with twelve known keys. At construction it asks
 * Moshi for one adapter per property type, and fromJson and toJson route each key through them.
 * fromJson collects values into local variables, rejects explicit nulls on the three required
 * keys, and checks after the loop that those keys appeared. toJson writes all twelve keys in a
 * fixed order. The options list, the when branches and the names passed to the error calls must
 * stay in step.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StationEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StationEntity>() {
  /**
   * The order of keys here fixes the indices that selectName returns, so the branch numbers in
   * fromJson must follow it. Adding a key means appending it here and adding a branch with the
   * matching index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "administrative_state",
      "need_authentication", "is_free", "label", "contributions", "manufacturer", "model",
      "authentication_methods", "rfid_passes", "evses", "parkings")

  /**
   * Used only for id; the optional string keys go through nullableStringAdapter instead.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val administrativeStateEntityAdapter: JsonAdapter<AdministrativeStateEntity> =
      moshi.adapter(AdministrativeStateEntity::class.java, emptySet(), "state")

  /**
   * The required flag uses the primitive boolean type, while isFree below uses the boxed type so
   * it can hold null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "needAuthentication")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
      emptySet(), "isFree")

  /**
   * Shared by the label and contributions keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableStationManufacturerEntityAdapter:
      JsonAdapter<StationManufacturerEntity?> = moshi.adapter(StationManufacturerEntity::class.java,
      emptySet(), "manufacturer")

  private val nullableStationModelEntityAdapter: JsonAdapter<StationModelEntity?> =
      moshi.adapter(StationModelEntity::class.java, emptySet(), "model")

  private val nullableStationAuthenticationMethodsEntityAdapter:
      JsonAdapter<StationAuthenticationMethodsEntity?> =
      moshi.adapter(StationAuthenticationMethodsEntity::class.java, emptySet(),
      "authenticationMethods")

  private val nullableListOfRFIDPassEntityAdapter:
      JsonAdapter<List<RFIDPassEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RFIDPassEntity::class.java),
      emptySet(), "RFIDPasses")

  private val nullableStationEVSEsEntityAdapter: JsonAdapter<StationEVSEsEntity?> =
      moshi.adapter(StationEVSEsEntity::class.java, emptySet(), "evses")

  private val nullableStationParkingsEntityAdapter: JsonAdapter<StationParkingsEntity?> =
      moshi.adapter(StationParkingsEntity::class.java, emptySet(), "parking")

  override fun fromJson(reader: JsonReader): StationEntity {
    // Every local starts as null so that the checks after the loop can tell which required keys
    // never appeared.
    var id: String? = null
    var state: AdministrativeStateEntity? = null
    var needAuthentication: Boolean? = null
    var isFree: Boolean? = null
    var label: String? = null
    var contributions: String? = null
    var manufacturer: StationManufacturerEntity? = null
    var model: StationModelEntity? = null
    var authenticationMethods: StationAuthenticationMethodsEntity? = null
    var rfidPasses: List<RFIDPassEntity>? = null
    var evses: StationEVSEsEntity? = null
    var parking: StationParkingsEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails here, before the rest of the object is
        // read. The error names both the Kotlin property and the JSON key.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> state = administrativeStateEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("state", "administrative_state", reader)
        2 -> needAuthentication = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("needAuthentication", "need_authentication", reader)
        3 -> isFree = nullableBooleanAdapter.fromJson(reader)
        // The label key fills the local named label, which is later passed as the name property.
        4 -> label = nullableStringAdapter.fromJson(reader)
        5 -> contributions = nullableStringAdapter.fromJson(reader)
        6 -> manufacturer = nullableStationManufacturerEntityAdapter.fromJson(reader)
        7 -> model = nullableStationModelEntityAdapter.fromJson(reader)
        8 -> authenticationMethods =
            nullableStationAuthenticationMethodsEntityAdapter.fromJson(reader)
        9 -> rfidPasses = nullableListOfRFIDPassEntityAdapter.fromJson(reader)
        10 -> evses = nullableStationEVSEsEntityAdapter.fromJson(reader)
        11 -> parking = nullableStationParkingsEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so an unknown structure is passed
          // over without being read into any type.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared fails with missingProperty, while optional keys simply
    // stay null. For example, an object holding only id and need_authentication throws for state.
    // If a key is given twice, its last value is kept.
    return StationEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        state = state ?: throw Util.missingProperty("state", "administrative_state", reader),
        needAuthentication = needAuthentication ?:
            throw Util.missingProperty("needAuthentication", "need_authentication", reader),
        isFree = isFree,
        name = label,
        contributions = contributions,
        manufacturer = manufacturer,
        model = model,
        authenticationMethods = authenticationMethods,
        RFIDPasses = rfidPasses,
        evses = evses,
        parking = parking
    )
  }

  override fun toJson(writer: JsonWriter, value: StationEntity?) {
    // A null station is rejected rather than written; callers that want JSON null need the
    // nullSafe wrapper named in the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each key name is written and its value, null or not, is passed to that key's adapter, in the
    // same order as options.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("administrative_state")
    administrativeStateEntityAdapter.toJson(writer, value.state)
    writer.name("need_authentication")
    booleanAdapter.toJson(writer, value.needAuthentication)
    writer.name("is_free")
    nullableBooleanAdapter.toJson(writer, value.isFree)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("contributions")
    nullableStringAdapter.toJson(writer, value.contributions)
    writer.name("manufacturer")
    nullableStationManufacturerEntityAdapter.toJson(writer, value.manufacturer)
    writer.name("model")
    nullableStationModelEntityAdapter.toJson(writer, value.model)
    writer.name("authentication_methods")
    nullableStationAuthenticationMethodsEntityAdapter.toJson(writer, value.authenticationMethods)
    writer.name("rfid_passes")
    nullableListOfRFIDPassEntityAdapter.toJson(writer, value.RFIDPasses)
    writer.name("evses")
    nullableStationEVSEsEntityAdapter.toJson(writer, value.evses)
    writer.name("parkings")
    nullableStationParkingsEntityAdapter.toJson(writer, value.parking)
    writer.endObject()
  }

  /**
   * Builds GeneratedJsonAdapter(StationEntity), which is 35 characters long; 37 is only a starting
   * capacity.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("StationEntity").append(')') }
}
