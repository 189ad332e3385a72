/*
 * Converts CheckinCacheEntity to and from a flat JSON object whose keys equal the Kotlin property
 * names. fromJson walks the object once. It matches each key by its index in options and decodes
 * it with that field's adapter into a nullable local. After endObject it builds the entity,
 * requiring the eight fields from type through checkinStartTime and passing the other fifteen
 * through as found. toJson writes all 23 keys in options order. The seven adapters are looked up
 * once from the supplied Moshi and reused on every call.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckinCacheEntityJsonAdapter(moshi: Moshi): JsonAdapter<CheckinCacheEntity>() {
  /**
   * Indices 0 to 22 here are the when branches in fromJson, so adding, removing or reordering a
   * key means renumbering those branches. selectName returns -1 for any key not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "type",
    "poolID",
    "poolName",
    "poolSlug",
    "poolCountry",
    "poolIsCompatible",
    "checkinDuration",
    "checkinStartTime",
    "connectorID",
    "connectorSlug",
    "connectorName",
    "position",
    "checkinID",
    "vehicleBrand",
    "vehicleModel",
    "vehicleVersion",
    "vehicleEngine",
    "isAutoClose",
    "isAnonymous",
    "job",
    "failReasonID",
    "comment",
    "rating"
  )

  /**
   * This adapter is shared by the six required string fields. Rejecting a JSON null for them is
   * done by the ?: throw checks in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  /**
   * Looked up with the primitive Boolean::class.java and used only for poolIsCompatible, which
   * must be present and non-null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "poolIsCompatible")

  /**
   * Same String type as stringAdapter but typed nullable, so a JSON null decoded here becomes a
   * null property rather than an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "connectorID")

  private val positionAdapter: JsonAdapter<PositionCacheEntity?> =
      moshi.adapter<PositionCacheEntity?>(PositionCacheEntity::class.java, emptySet(), "position")

  /**
   * One adapter instance is reused for vehicleBrand, vehicleModel and vehicleVersion.
   */
  private val idNameAdapter: JsonAdapter<IdNameCacheEntity?> =
      moshi.adapter<IdNameCacheEntity?>(IdNameCacheEntity::class.java, emptySet(), "vehicleBrand")

  /**
   * Uses javaObjectType so that the boxed Boolean is looked up, which matches the nullable
   * isAutoClose and isAnonymous.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isAutoClose")

  /**
   * Reads rating as a boxed Float, so a JSON null or an absent rating leaves it null. A value such
   * as 4.5 becomes 4.5f.
   */
  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
      emptySet(), "rating")

  /**
   * Every local starts null. After the loop, null means the key was absent or, for optional
   * fields, explicitly null; the two cases are not told apart.
   */
  public override fun fromJson(reader: JsonReader): CheckinCacheEntity {
    var type: String? = null
    var poolID: String? = null
    var poolName: String? = null
    var poolSlug: String? = null
    var poolCountry: String? = null
    var poolIsCompatible: Boolean? = null
    var checkinDuration: String? = null
    var checkinStartTime: String? = null
    var connectorID: String? = null
    var connectorSlug: String? = null
    var connectorName: String? = null
    var position: PositionCacheEntity? = null
    var checkinID: String? = null
    var vehicleBrand: IdNameCacheEntity? = null
    var vehicleModel: IdNameCacheEntity? = null
    var vehicleVersion: IdNameCacheEntity? = null
    var vehicleEngine: String? = null
    var isAutoClose: Boolean? = null
    var isAnonymous: Boolean? = null
    var job: String? = null
    var failReasonID: String? = null
    var comment: String? = null
    var rating: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For required fields, {"type":null} throws unexpectedNull at once with both the Kotlin
        // and JSON names. A type key that is simply missing fails only after endObject, through
        // missingProperty.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        1 -> poolID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poolID",
            "poolID", reader)
        2 -> poolName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poolName",
            "poolName", reader)
        3 -> poolSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poolSlug",
            "poolSlug", reader)
        4 -> poolCountry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poolCountry",
            "poolCountry", reader)
        5 -> poolIsCompatible = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("poolIsCompatible", "poolIsCompatible", reader)
        6 -> checkinDuration = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("checkinDuration", "checkinDuration", reader)
        7 -> checkinStartTime = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("checkinStartTime", "checkinStartTime", reader)
        // From index 8 on, fields are optional: a JSON null assigns null. If a key repeats, a
        // later null overwrites an earlier value.
        8 -> connectorID = nullableStringAdapter.fromJson(reader)
        9 -> connectorSlug = nullableStringAdapter.fromJson(reader)
        10 -> connectorName = nullableStringAdapter.fromJson(reader)
        11 -> position = positionAdapter.fromJson(reader)
        12 -> checkinID = nullableStringAdapter.fromJson(reader)
        13 -> vehicleBrand = idNameAdapter.fromJson(reader)
        14 -> vehicleModel = idNameAdapter.fromJson(reader)
        15 -> vehicleVersion = idNameAdapter.fromJson(reader)
        16 -> vehicleEngine = nullableStringAdapter.fromJson(reader)
        17 -> isAutoClose = nullableBooleanAdapter.fromJson(reader)
        18 -> isAnonymous = nullableBooleanAdapter.fromJson(reader)
        19 -> job = nullableStringAdapter.fromJson(reader)
        20 -> failReasonID = nullableStringAdapter.fromJson(reader)
        21 -> comment = nullableStringAdapter.fromJson(reader)
        22 -> rating = floatAdapter.fromJson(reader)
        else -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required checks run in argument order, so when several keys are absent, the first one in
    // this list is reported. Example: an object holding only type, poolID, poolName, poolSlug and
    // poolCountry fails on poolIsCompatible.
    return CheckinCacheEntity(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        poolID = poolID ?: throw Util.missingProperty("poolID", "poolID", reader),
        poolName = poolName ?: throw Util.missingProperty("poolName", "poolName", reader),
        poolSlug = poolSlug ?: throw Util.missingProperty("poolSlug", "poolSlug", reader),
        poolCountry = poolCountry ?: throw Util.missingProperty("poolCountry", "poolCountry",
            reader),
        poolIsCompatible = poolIsCompatible ?:
            throw Util.missingProperty("poolIsCompatible", "poolIsCompatible", reader),
        checkinDuration = checkinDuration ?:
            throw Util.missingProperty("checkinDuration", "checkinDuration", reader),
        checkinStartTime = checkinStartTime ?:
            throw Util.missingProperty("checkinStartTime", "checkinStartTime", reader),
        connectorID = connectorID,
        connectorSlug = connectorSlug,
        connectorName = connectorName,
        position = position,
        checkinID = checkinID,
        vehicleBrand = vehicleBrand,
        vehicleModel = vehicleModel,
        vehicleVersion = vehicleVersion,
        vehicleEngine = vehicleEngine,
        isAutoClose = isAutoClose,
        isAnonymous = isAnonymous,
        job = job,
        failReasonID = failReasonID,
        comment = comment,
        rating = rating
    )
  }

  public override fun toJson(writer: JsonWriter, value: CheckinCacheEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in options order. Nulls in the fifteen optional fields go through the
    // nullable adapters. Moshi's JsonWriter drops such name/null pairs unless serializeNulls is
    // set, and fromJson reads an absent key back as null anyway.
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("poolID")
    stringAdapter.toJson(writer, value.poolID)
    writer.name("poolName")
    stringAdapter.toJson(writer, value.poolName)
    writer.name("poolSlug")
    stringAdapter.toJson(writer, value.poolSlug)
    writer.name("poolCountry")
    stringAdapter.toJson(writer, value.poolCountry)
    writer.name("poolIsCompatible")
    booleanAdapter.toJson(writer, value.poolIsCompatible)
    writer.name("checkinDuration")
    stringAdapter.toJson(writer, value.checkinDuration)
    writer.name("checkinStartTime")
    stringAdapter.toJson(writer, value.checkinStartTime)
    writer.name("connectorID")
    nullableStringAdapter.toJson(writer, value.connectorID)
    writer.name("connectorSlug")
    nullableStringAdapter.toJson(writer, value.connectorSlug)
    writer.name("connectorName")
    nullableStringAdapter.toJson(writer, value.connectorName)
    writer.name("position")
    positionAdapter.toJson(writer, value.position)
    writer.name("checkinID")
    nullableStringAdapter.toJson(writer, value.checkinID)
    writer.name("vehicleBrand")
    idNameAdapter.toJson(writer, value.vehicleBrand)
    writer.name("vehicleModel")
    idNameAdapter.toJson(writer, value.vehicleModel)
    writer.name("vehicleVersion")
    idNameAdapter.toJson(writer, value.vehicleVersion)
    writer.name("vehicleEngine")
    nullableStringAdapter.toJson(writer, value.vehicleEngine)
    writer.name("isAutoClose")
    nullableBooleanAdapter.toJson(writer, value.isAutoClose)
    writer.name("isAnonymous")
    nullableBooleanAdapter.toJson(writer, value.isAnonymous)
    writer.name("job")
    nullableStringAdapter.toJson(writer, value.job)
    writer.name("failReasonID")
    nullableStringAdapter.toJson(writer, value.failReasonID)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value.comment)
    writer.name("rating")
    floatAdapter.toJson(writer, value.rating)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CheckinCacheEntity)"
}
