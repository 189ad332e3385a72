/*
 * Converts ContributionCacheEntity to and from JSON with Moshi's streaming reader and writer. The
 * constructor resolves one delegate adapter per property type from the supplied Moshi instance.
 * Both directions hand nested values such as schedules, stations, owner, photos and android to
 * those delegates. Reading walks the object once, buffers each field in a nullable local, then
 * builds the entity and rejects absent or null required values. Writing emits all seventeen keys
 * in a fixed order.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContributionCacheEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContributionCacheEntity>() {
  /**
   * Key order here fixes the indexes selectName returns: "id" is 0 and "android" is 16, matching
   * the branches in fromJson. Inserting or reordering a key means renumbering every branch after
   * it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "latitude",
      "longitude", "number", "street_name", "postal_code", "city", "is_always_open",
      "is_parking_free", "isGreen", "description", "schedules", "stations", "owner", "photos",
      "android")

  /**
   * One String? adapter serves all seven optional text properties: id, name, number, street_name,
   * postal_code, city and description. The "id" argument is only the name Moshi reports in errors.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  /**
   * Shared by latitude and longitude. Both are non-null Double in the entity, so fromJson checks
   * the result itself.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "latitude")

  /**
   * Primitive boolean type, used for the two required flags is_always_open and isGreen.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isAlwaysOpen")

  /**
   * javaObjectType selects the boxed Boolean, so a JSON null for is_parking_free is kept as null.
   * A null in either of the required flags ends in an exception instead.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isParkingFree")

  /**
   * Types.newParameterizedType builds List<ScheduleCacheEntity> at run time, because a class
   * literal alone carries no element type. The station and photo list adapters below are built the
   * same way.
   */
  private val scheduleListAdapter: JsonAdapter<List<ScheduleCacheEntity>> =
      moshi.adapter<List<ScheduleCacheEntity>>(Types.newParameterizedType(List::class.java,
      ScheduleCacheEntity::class.java), emptySet(), "schedules")

  private val stationListAdapter: JsonAdapter<List<ContributionStationCacheEntity>> =
      moshi.adapter<List<ContributionStationCacheEntity>>(Types.newParameterizedType(List::class.java,
      ContributionStationCacheEntity::class.java), emptySet(), "stations")

  private val ownerAdapter: JsonAdapter<ContributionOwnerCacheEntity> =
      moshi.adapter<ContributionOwnerCacheEntity>(ContributionOwnerCacheEntity::class.java,
      emptySet(), "owner")

  private val photoListAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "photos")

  private val androidAdapter: JsonAdapter<ContributionAndroidCacheEntity> =
      moshi.adapter<ContributionAndroidCacheEntity>(ContributionAndroidCacheEntity::class.java,
      emptySet(), "android")

  /**
   * Each required property is checked twice: an explicit JSON null throws unexpectedNull inside
   * the loop, and a key that never appears leaves its local null so missingProperty throws after
   * endObject. For {"latitude":48.1} the loop sets only latitude, and construction then fails on
   * longitude. A key repeated in the input simply overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): ContributionCacheEntity {
    var id: String? = null
    var name: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var number: String? = null
    var streetName: String? = null
    var postalCode: String? = null
    var city: String? = null
    var isAlwaysOpen: Boolean? = null
    var isParkingFree: Boolean? = null
    var isGreen: Boolean? = null
    var description: String? = null
    var schedules: List<ScheduleCacheEntity>? = null
    var stations: List<ContributionStationCacheEntity>? = null
    var owner: ContributionOwnerCacheEntity? = null
    var photos: List<String>? = null
    var android: ContributionAndroidCacheEntity? = null
    // beginObject fails unless the next token opens an object. An empty object {} passes the loop
    // untouched and then fails on latitude during construction.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the current key against options and returns its index, or -1 for a key
      // not listed.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        3 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        4 -> number = stringAdapter.fromJson(reader)
        5 -> streetName = stringAdapter.fromJson(reader)
        6 -> postalCode = stringAdapter.fromJson(reader)
        7 -> city = stringAdapter.fromJson(reader)
        8 -> isAlwaysOpen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAlwaysOpen",
            "is_always_open", reader)
        // The only optional non-string field; unlike the required flags it has no null check.
        9 -> isParkingFree = nullableBooleanAdapter.fromJson(reader)
        10 -> isGreen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGreen",
            "isGreen", reader)
        11 -> description = stringAdapter.fromJson(reader)
        12 -> schedules = scheduleListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("schedules",
            "schedules", reader)
        13 -> stations = stationListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stations",
            "stations", reader)
        14 -> owner = ownerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("owner", "owner",
            reader)
        15 -> photos = photoListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photos",
            "photos", reader)
        16 -> android = androidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("android",
            "android", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched key and skipValue drops its whole value, nested arrays or
          // objects included, so extra keys never break reading.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is left just after this object for the caller.
    reader.endObject()
    // The elvis checks run in argument order, so if several required keys are absent the error
    // names the first one listed here. Each error carries both the Kotlin property and the JSON
    // key, for example isAlwaysOpen and is_always_open.
    return ContributionCacheEntity(
        id = id,
        name = name,
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        number = number,
        streetName = streetName,
        postalCode = postalCode,
        city = city,
        isAlwaysOpen = isAlwaysOpen ?: throw Util.missingProperty("isAlwaysOpen", "is_always_open",
            reader),
        isParkingFree = isParkingFree,
        isGreen = isGreen ?: throw Util.missingProperty("isGreen", "isGreen", reader),
        description = description,
        schedules = schedules ?: throw Util.missingProperty("schedules", "schedules", reader),
        stations = stations ?: throw Util.missingProperty("stations", "stations", reader),
        owner = owner ?: throw Util.missingProperty("owner", "owner", reader),
        photos = photos ?: throw Util.missingProperty("photos", "photos", reader),
        android = android ?: throw Util.missingProperty("android", "android", reader)
    )
  }

  /**
   * Writes the value as one JSON object whose keys follow the same order as options.
   */
  override fun toJson(writer: JsonWriter, value: ContributionCacheEntity?) {
    // A null value is an error here; a caller that needs null output must wrap this adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null optional properties are still passed to their adapters. Whether the key then appears
    // with null or is dropped depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("number")
    stringAdapter.toJson(writer, value.number)
    writer.name("street_name")
    stringAdapter.toJson(writer, value.streetName)
    writer.name("postal_code")
    stringAdapter.toJson(writer, value.postalCode)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("is_always_open")
    booleanAdapter.toJson(writer, value.isAlwaysOpen)
    writer.name("is_parking_free")
    nullableBooleanAdapter.toJson(writer, value.isParkingFree)
    writer.name("isGreen")
    booleanAdapter.toJson(writer, value.isGreen)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("schedules")
    scheduleListAdapter.toJson(writer, value.schedules)
    writer.name("stations")
    stationListAdapter.toJson(writer, value.stations)
    writer.name("owner")
    ownerAdapter.toJson(writer, value.owner)
    writer.name("photos")
    photoListAdapter.toJson(writer, value.photos)
    writer.name("android")
    androidAdapter.toJson(writer, value.android)
    writer.endObject()
  }

  /**
   * Capacity 45 equals the label's length: 21 for the prefix, 23 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ContributionCacheEntity").append(')')
    }
}
