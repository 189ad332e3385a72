/*
 * Converts ContributionEntity to and from a JSON object of twenty-one keys. The adapters are built
 * once per instance and shared across keys of the same type, including the lists that need a
 * parameterized type. fromJson streams the keys into nullable locals, rejects explicit nulls on
 * required keys through thr, and after the closing brace builds the entity. At that point thrh
 * covers required keys that never appeared. toJson writes all keys back in options order.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContributionEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ContributionEntity>() {

    /**
     * The position of each name is the when branch in fromJson, from 0 for "id" to 20 for
     * "photos".
     */
    val options = JsonReader.Options.of(
        "id",
        "name",
        "charging_pool_access_id",
        "network_id",
        "location_type_id",
        "latitude",
        "longitude",
        "number",
        "street_name",
        "postal_code",
        "city",
        "i18n_country_id",
        "is_always_open",
        "is_parking_free",
        "uses_sustainable_energy",
        "reservation_option_id",
        "description",
        "schedules",
        "stations",
        "owner",
        "photos",
    )

    /**
     * One nullable String adapter serves every string key, from id through description.
     */
    val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Used for both latitude and longitude.
     */
    val latitudeAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "latitude")

    /**
     * Shared by is_always_open and uses_sustainable_energy, the two required booleans.
     */
    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isAlwaysOpen")

    /**
     * The boxed Boolean type lets is_parking_free be null or absent.
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isParkingFree")

    /**
     * Types.newParameterizedType builds List<ScheduleEntity>, since a plain List class literal
     * would lose the element type Moshi needs to pick the element adapter.
     */
    val schedulesAdapter: JsonAdapter<List<ScheduleEntity>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ScheduleEntity::class.java),
            emptySet(),
            "schedules",
        )

    val stationsAdapter: JsonAdapter<List<ContributionStationEntity>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ContributionStationEntity::class.java,
            ),
            emptySet(),
            "stations",
        )

    val ownerAdapter: JsonAdapter<ContributionOwnerEntity> =
        moshi.adapter(ContributionOwnerEntity::class.java, emptySet(), "owner")

    /**
     * photos is a list of strings and must be present.
     */
    val photosAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "photos")

    override fun fromJson(reader: JsonReader): ContributionEntity {
        // This local is named after the JSON key and is passed as isGreen at construction.
        var usesSustainableEnergy: Boolean? = null
        var id: String? = null
        var name: String? = null
        var velleVikAccessId: String? = null
        var networkId: String? = null
        var locationTypeId: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var number: String? = null
        var streetName: String? = null
        var postalCode: String? = null
        var city: String? = null
        var i18nCountryId: String? = null
        var isAlwaysOpen: Boolean? = null
        var isParkingFree: Boolean? = null
        var reservationOptionId: String? = null
        var description: String? = null
        var schedules: List<ScheduleEntity>? = null
        var stations: List<ContributionStationEntity>? = null
        var owner: ContributionOwnerEntity? = null
        var photos: List<String>? = null

        // thr always throws; its Nothing? return type lets it sit after ?: in an assignment to a
        // nullable local. It captures reader so the error reports the current path.
        fun thr(name: String, attr: String): Nothing?  = throw Util.unexpectedNull(name, attr, reader)
        reader.beginObject()
        while (reader.hasNext()) {
            // A -1 from selectName means the key is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> velleVikAccessId = stringAdapter.fromJson(reader)
                3 -> networkId = stringAdapter.fromJson(reader)
                4 -> locationTypeId = stringAdapter.fromJson(reader)
                // Latitude and longitude go through the same Double adapter; a null result names
                // the matching property in the error.
                5 -> latitude = latitudeAdapter.fromJson(reader) ?: thr("latitude", "latitude")
                6 -> longitude = latitudeAdapter.fromJson(reader) ?: thr("longitude", "longitude")
                7 -> number = stringAdapter.fromJson(reader)
                8 -> streetName = stringAdapter.fromJson(reader)
                9 -> postalCode = stringAdapter.fromJson(reader)
                10 -> city = stringAdapter.fromJson(reader)
                11 -> i18nCountryId = stringAdapter.fromJson(reader)
                12 -> isAlwaysOpen = booleanAdapter.fromJson(reader) ?: thr("isAlwaysOpen", "is_always_open")
                13 -> isParkingFree = nullableBooleanAdapter.fromJson(reader)
                // Errors here name the property isGreen but the key uses_sustainable_energy,
                // matching the constructor mapping.
                14 -> usesSustainableEnergy = booleanAdapter.fromJson(reader) ?: thr("isGreen", "uses_sustainable_energy")
                15 -> reservationOptionId = stringAdapter.fromJson(reader)
                16 -> description = stringAdapter.fromJson(reader)
                17 -> schedules = schedulesAdapter.fromJson(reader) ?: thr("schedules", "schedules")
                18 -> stations = stationsAdapter.fromJson(reader) ?: thr("stations", "stations")
                19 -> owner = ownerAdapter.fromJson(reader) ?: thr("owner", "owner")
                20 -> photos = photosAdapter.fromJson(reader) ?: thr("photos", "photos")
            }
        }
        reader.endObject()

        // thrh returns Nothing, so it can supply a non-null argument after ?: when a required key
        // never appeared.
        fun thrh(name: String, attr: String): Nothing = throw Util.missingProperty(name, attr, reader)
        // Required arguments are checked in source order. For example,
        // {"latitude":1.0,"longitude":2.0} passes both coordinates, then throws at isAlwaysOpen
        // before schedules or owner are checked.
        return ContributionEntity(
            id = id,
            name = name,
            velleVikAccessId = velleVikAccessId,
            networkId = networkId,
            locationTypeId = locationTypeId,
            latitude = latitude ?: thrh("latitude", "latitude"),
            longitude = longitude ?: thrh("longitude", "longitude"),
            number = number,
            streetName = streetName,
            postalCode = postalCode,
            city = city,
            i18nCountryId = i18nCountryId,
            isAlwaysOpen = isAlwaysOpen ?: thrh("isAlwaysOpen", "is_always_open"),
            isParkingFree = isParkingFree,
            isGreen = usesSustainableEnergy ?: thrh("isGreen", "uses_sustainable_energy"),
            reservationOptionId = reservationOptionId,
            description = description,
            schedules = schedules ?: thrh("schedules", "schedules"),
            stations = stations ?: thrh("stations", "stations"),
            owner = owner ?: thrh("owner", "owner"),
            photos = photos ?: thrh("photos", "photos"),
        )
    }

    /**
     * Throws on a null value; use nullSafe() for nullable output.
     */
    override fun toJson(writer: JsonWriter, value: ContributionEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("charging_pool_access_id")
        stringAdapter.toJson(writer, value.velleVikAccessId)
        writer.name("network_id")
        stringAdapter.toJson(writer, value.networkId)
        writer.name("location_type_id")
        stringAdapter.toJson(writer, value.locationTypeId)
        writer.name("latitude")
        // Both coordinates are written with latitudeAdapter, as in fromJson.
        latitudeAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        latitudeAdapter.toJson(writer, value.longitude)
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.name("street_name")
        stringAdapter.toJson(writer, value.streetName)
        writer.name("postal_code")
        stringAdapter.toJson(writer, value.postalCode)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("i18n_country_id")
        stringAdapter.toJson(writer, value.i18nCountryId)
        writer.name("is_always_open")
        booleanAdapter.toJson(writer, value.isAlwaysOpen)
        writer.name("is_parking_free")
        nullableBooleanAdapter.toJson(writer, value.isParkingFree)
        writer.name("uses_sustainable_energy")
        // isGreen goes out under "uses_sustainable_energy", the key fromJson reads it from.
        booleanAdapter.toJson(writer, value.isGreen)
        writer.name("reservation_option_id")
        stringAdapter.toJson(writer, value.reservationOptionId)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("schedules")
        schedulesAdapter.toJson(writer, value.schedules)
        writer.name("stations")
        stationsAdapter.toJson(writer, value.stations)
        writer.name("owner")
        ownerAdapter.toJson(writer, value.owner)
        writer.name("photos")
        photosAdapter.toJson(writer, value.photos)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContributionEntity)"
}
