/*
 * Converts ContributionStationCacheEntity to and from a JSON object with Moshi. It gets one
 * adapter from Moshi for each distinct value type, such as strings, booleans, the three list types
 * and the nested android object, and reuses them across keys. fromJson reads keys in any order
 * into nullable local variables so it can tell an unseen key from a real value. It then checks
 * every required one while building the entity. toJson writes all nine keys in the fixed order of
 * options.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContributionStationCacheEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ContributionStationCacheEntity>() {

    /**
     * selectName returns a position in this list, and the branches 0 to 8 in fromJson depend on
     * that order.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id", "charging_station_model_id", "charging_station_manufacturer_id", "is_free",
        "need_authentication", "authentication_methods_ids", "parkings", "connectors",
        "android",
    )

    /**
     * Shared by the three ID keys, whose values may be null or absent.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "stationID",
    )

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "isFree",
    )

    val nullableListOfNullableStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "authenticationMethodsIds",
    )

    val listOfStationParkingCacheEntityNullableAdapter:
        JsonAdapter<List<StationParkingCacheEntity>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StationParkingCacheEntity::class.java,
            ),
            emptySet(), "parkings",
        )

    val listOfContributionConnectorCacheEntityNullableAdapter:
        JsonAdapter<List<ContributionConnectorCacheEntity>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ContributionConnectorCacheEntity::class.java,
            ),
            emptySet(), "connectors",
        )

    val androidAdapter: JsonAdapter<ContributionStationAndroidCacheEntity> = moshi.adapter(
        ContributionStationAndroidCacheEntity::class.java,
        emptySet(), "android",
    )

    override fun fromJson(reader: JsonReader): ContributionStationCacheEntity {
        reader.beginObject()
        var stationID: String? = null
        var modelID: String? = null
        var manufacturerID: String? = null
        // Kept as Boolean? rather than Boolean so that "key not seen yet" stays null and cannot be
        // confused with false.
        var isFree: Boolean? = null
        var needAuthentication: Boolean? = null
        var authenticationMethodsIds: List<String>? = null
        var parkings: List<StationParkingCacheEntity>? = null
        var connectors: List<ContributionConnectorCacheEntity>? = null
        var android: ContributionStationAndroidCacheEntity? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, and the three ID keys are never
                // checked for null or absence.
                0 -> stationID = nullableStringAdapter.fromJson(reader)
                1 -> modelID = nullableStringAdapter.fromJson(reader)
                2 -> manufacturerID = nullableStringAdapter.fromJson(reader)
                // A literal "is_free": null fails at once through unexpectedNull, before any later
                // key is read.
                3 -> isFree = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isFree", "is_free", reader)
                4 -> needAuthentication = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "needAuthentication", "need_authentication", reader,
                    )
                // For each list key, an empty array [] is accepted as an empty list; only a JSON
                // null throws here.
                5 -> authenticationMethodsIds =
                    nullableListOfNullableStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "authenticationMethodsIds", "authentication_methods_ids", reader,
                        )
                6 -> parkings = listOfStationParkingCacheEntityNullableAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("parkings", "parkings", reader)
                7 -> connectors =
                    listOfContributionConnectorCacheEntityNullableAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("connectors", "connectors", reader)
                8 -> android = androidAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("android", "android", reader)
            }
        }
        reader.endObject()
        // Arguments are checked in order, so the first missing required key is the one reported.
        // For example, an object holding only "is_free": true and valid lists and android still
        // fails with missingProperty for need_authentication.
        return ContributionStationCacheEntity(
            stationID, modelID, manufacturerID,
            isFree ?: throw Util.missingProperty("isFree", "is_free", reader),
            needAuthentication ?: throw Util.missingProperty(
                "needAuthentication", "need_authentication", reader,
            ),
            authenticationMethodsIds ?: throw Util.missingProperty(
                "authenticationMethodsIds", "authentication_methods_ids", reader,
            ),
            parkings ?: throw Util.missingProperty("parkings", "parkings", reader),
            connectors ?: throw Util.missingProperty("connectors", "connectors", reader),
            android ?: throw Util.missingProperty("android", "android", reader),
        )
    }

    /**
     * Writes the booleans and lists as they are, because the entity's types already keep them from
     * being null.
     */
    override fun toJson(writer: JsonWriter, value_: ContributionStationCacheEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.stationID)
        writer.name("charging_station_model_id")
        nullableStringAdapter.toJson(writer, value_.modelID)
        writer.name("charging_station_manufacturer_id")
        nullableStringAdapter.toJson(writer, value_.manufacturerID)
        writer.name("is_free")
        booleanAdapter.toJson(writer, value_.isFree)
        writer.name("need_authentication")
        booleanAdapter.toJson(writer, value_.needAuthentication)
        writer.name("authentication_methods_ids")
        nullableListOfNullableStringAdapter.toJson(
            writer,
            value_.authenticationMethodsIds,
        )
        writer.name("parkings")
        listOfStationParkingCacheEntityNullableAdapter.toJson(writer, value_.parkings)
        writer.name("connectors")
        listOfContributionConnectorCacheEntityNullableAdapter.toJson(
            writer,
            value_.connectors,
        )
        writer.name("android")
        androidAdapter.toJson(writer, value_.android)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContributionStationCacheEntity)"
}
