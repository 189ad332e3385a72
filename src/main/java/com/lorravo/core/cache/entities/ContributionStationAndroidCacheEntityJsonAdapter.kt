/*
 * Converts ContributionStationAndroidCacheEntity to and from JSON with Moshi. One
 * IdNameCacheEntity adapter is shared by the model and manufacturer keys, and a List adapter built
 * with Types.newParameterizedType handles the authentication methods. fromJson fills local
 * variables for each recognised key and constructs the entity only after endObject; toJson writes
 * the three keys in a fixed order.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContributionStationAndroidCacheEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ContributionStationAndroidCacheEntity>() {

    /**
     * The index of each name here must match the numbered branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "charging_station_model_android", "charging_station_manufacturer_android",
        "authentication_methods_android",
    )

    val nullableIdNameAdapter: JsonAdapter<IdNameCacheEntity?> = moshi.adapter(
        IdNameCacheEntity::class.java,
        emptySet(), "model",
    )

    val nullableListOfNullableIdLabelTranslatedAdapter:
        JsonAdapter<List<IdLabelTranslatedCacheEntity>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                IdLabelTranslatedCacheEntity::class.java,
            ),
            emptySet(), "authenticationMethods",
        )

    override fun fromJson(reader: JsonReader): ContributionStationAndroidCacheEntity {
        reader.beginObject()
        var model: IdNameCacheEntity? = null
        var manufacturer: IdNameCacheEntity? = null
        var authenticationMethods: List<IdLabelTranslatedCacheEntity>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
                // Model and manufacturer accept a JSON null or an absent key without error and
                // then stay null in the entity.
                0 -> model = nullableIdNameAdapter.fromJson(reader)
                1 -> manufacturer = nullableIdNameAdapter.fromJson(reader)
                // A JSON null for this list throws here, while an empty array [] is accepted as an
                // empty list.
                2 -> authenticationMethods =
                    nullableListOfNullableIdLabelTranslatedAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "authenticationMethods", "authentication_methods_android", reader,
                        )
            }
        }
        reader.endObject()
        // If the list key never appeared, authenticationMethods is still null and missingProperty
        // throws, so an object holding only "charging_station_model_android": null fails.
        return ContributionStationAndroidCacheEntity(
            model, manufacturer,
            authenticationMethods ?: throw Util.missingProperty(
                "authenticationMethods", "authentication_methods_android", reader,
            ),
        )
    }

    /**
     * Rejects a null entity itself; null model or manufacturer values are passed on to the nested
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ContributionStationAndroidCacheEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("charging_station_model_android")
        nullableIdNameAdapter.toJson(writer, value_.model)
        writer.name("charging_station_manufacturer_android")
        nullableIdNameAdapter.toJson(writer, value_.manufacturer)
        writer.name("authentication_methods_android")
        nullableListOfNullableIdLabelTranslatedAdapter.toJson(
            writer,
            value_.authenticationMethods,
        )
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ContributionStationAndroidCacheEntity)"
}
