/*
 * Converts feedback records between JSON objects and FeedbackEntity, mapping snake_case keys such
 * as checkin_grade or mobile_station to the entity's properties. The constructor asks Moshi for
 * one delegate adapter per distinct property type. fromJson and toJson then route each key through
 * these adapters, reusing the String, String? and Int? ones for several keys. Reading gathers
 * values into local nullables and builds the entity only after the whole object is consumed.
 * Nested user, fail reason, connector type, station and vehicle objects go through their own
 * adapters from the same Moshi instance.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FeedbackEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeedbackEntity>() {
  /**
   * The index of each name here is the number selectName returns, so the order must match the when
   * branches in fromJson; adding or moving a key means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "date_created",
      "user", "comment", "checkin_grade", "checkin_unsuccessful_reason", "checkin_duration",
      "mobile_connector_type", "mobile_station", "model", "checkin_is_anonymous", "date_deleted")

  /**
   * Non-null String adapter shared by id, type and date_created, so a JSON null for any of them
   * fails instead of being stored.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val userAdapter: JsonAdapter<FeedbackUserEntity> =
      moshi.adapter(FeedbackUserEntity::class.java, emptySet(), "user")

  private val commentAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "comment")

  /**
   * Shared by checkin_grade and checkin_duration, both read as nullable boxed Int values.
   */
  private val gradeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "grade")

  private val failReasonAdapter: JsonAdapter<FeedbackFailReasonEntity?> =
      moshi.adapter(FeedbackFailReasonEntity::class.java, emptySet(), "failReason")

  private val connectorTypeAdapter: JsonAdapter<ConnectorTypeEntity?> =
      moshi.adapter(ConnectorTypeEntity::class.java, emptySet(), "connectorType")

  private val stationAdapter: JsonAdapter<FeedbackStationEntity?> =
      moshi.adapter(FeedbackStationEntity::class.java, emptySet(), "station")

  private val vehicleAdapter: JsonAdapter<FeedbackVehicleEntity?> =
      moshi.adapter(FeedbackVehicleEntity::class.java, emptySet(), "vehicle")

  private val isAnonymousAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isAnonymous")

  /**
   * Keys may arrive in any order and unknown ones are skipped; if a key repeats, the last value
   * wins. An explicit null for id, type, date_created or user fails at once through
   * unexpectedNull, while leaving one of them out fails only after the object ends, through
   * missingProperty. The optional fields stay null when absent or null.
   */
  public override fun fromJson(reader: JsonReader): FeedbackEntity {
    var id: String? = null
    var type: String? = null
    var dateCreated: String? = null
    var user: FeedbackUserEntity? = null
    var comment: String? = null
    var grade: Int? = null
    var failReason: FeedbackFailReasonEntity? = null
    var duration: Int? = null
    var connectorType: ConnectorTypeEntity? = null
    var station: FeedbackStationEntity? = null
    var vehicle: FeedbackVehicleEntity? = null
    var isAnonymous: Boolean? = null
    var dateDeleted: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        2 -> dateCreated = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateCreated",
            "date_created", reader)
        3 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
        4 -> comment = commentAdapter.fromJson(reader)
        5 -> grade = gradeAdapter.fromJson(reader)
        6 -> failReason = failReasonAdapter.fromJson(reader)
        7 -> duration = gradeAdapter.fromJson(reader)
        8 -> connectorType = connectorTypeAdapter.fromJson(reader)
        9 -> station = stationAdapter.fromJson(reader)
        10 -> vehicle = vehicleAdapter.fromJson(reader)
        11 -> isAnonymous = isAnonymousAdapter.fromJson(reader)
        // Reuses the nullable String adapter, so date_deleted is kept as raw text and is not
        // parsed as a date.
        12 -> dateDeleted = commentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader on the next key, even when
          // the unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; the required-field checks below run after it, so a missing key
    // is reported only once the whole object has been read.
    reader.endObject()
    return FeedbackEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        dateCreated = dateCreated ?: throw Util.missingProperty("dateCreated", "date_created",
            reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        comment = comment,
        grade = grade,
        failReason = failReason,
        duration = duration,
        connectorType = connectorType,
        station = station,
        vehicle = vehicle,
        isAnonymous = isAnonymous,
        dateDeleted = dateDeleted
    )
  }

  /**
   * Always writes all thirteen keys, nested entities included, in the same order as options;
   * whether keys holding null actually appear depends on the writer's serializeNulls setting. A
   * null entity throws, so callers that may pass null must wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: FeedbackEntity?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("type")
    idAdapter.toJson(writer, value.type)
    writer.name("date_created")
    idAdapter.toJson(writer, value.dateCreated)
    writer.name("user")
    userAdapter.toJson(writer, value.user)
    writer.name("comment")
    commentAdapter.toJson(writer, value.comment)
    writer.name("checkin_grade")
    gradeAdapter.toJson(writer, value.grade)
    writer.name("checkin_unsuccessful_reason")
    failReasonAdapter.toJson(writer, value.failReason)
    writer.name("checkin_duration")
    gradeAdapter.toJson(writer, value.duration)
    writer.name("mobile_connector_type")
    connectorTypeAdapter.toJson(writer, value.connectorType)
    writer.name("mobile_station")
    stationAdapter.toJson(writer, value.station)
    writer.name("model")
    vehicleAdapter.toJson(writer, value.vehicle)
    writer.name("checkin_is_anonymous")
    isAnonymousAdapter.toJson(writer, value.isAnonymous)
    writer.name("date_deleted")
    commentAdapter.toJson(writer, value.dateDeleted)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FeedbackEntity").append(")") }
}
