/*
 * Converts between JSON objects and LatestPoolDetailEntity using Moshi. fromJson walks the
 * object's keys once and matches each key against options. It hands each value to that property's
 * delegate adapter and keeps the result in a local variable. Once the object closes, it calls the
 * primary constructor if street_name, number, storey and country_code were all present. If any of
 * them was absent, it calls the Kotlin default-argument constructor, found by reflection and
 * cached in constructorRef. toJson writes the same keys in the same order through the same
 * delegate adapters, and nine properties are required: a JSON null for them fails as soon as it is
 * read, a missing key once the object has closed.
 */
package com.lorravo.core.data.entities

import java.lang.reflect.Constructor
import java.util.Objects
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LatestPoolDetailEntityJsonAdapter(moshi: Moshi) : JsonAdapter<LatestPoolDetailEntity>() {
    /**
     * JSON key names in the order selectName reports them, so index 0 is id and index 33 is
     * stations. The when branches in fromJson depend on this order, and inserting or moving a key
     * shifts every index after it. Several keys differ from the property they fill: postal_code
     * fills zip, storey fills floor, country_code fills countryString and pool_owner fills owner.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "lat",
        "lng",
        "postal_code",
        "city",
        "street_name",
        "number",
        "storey",
        "country",
        "country_code",
        "name",
        "can_charge_with_chargemap",
        "rating",
        "slug",
        "amenities",
        "speed",
        "photos",
        "location_type",
        "access",
        "is_verified",
        "uses_sustainable_energy",
        "is_parking_free",
        "date_updated",
        "is_always_open",
        "is_indoor",
        "pool_owner",
        "owner_type",
        "network",
        "reservation_option",
        "descriptions",
        "primary_photo",
        "schedules",
        "isChargeFree",
        "stations"
    )

    /**
     * Reads and writes every non-null String property: id, postal_code, city, name and slug. The
     * last argument only labels Moshi's error messages and does not limit which properties use
     * this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Serves both lat and lng. fromJson turns a null result into an error because these values end
     * up as primitive doubles in the reflective constructor.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "lat"
    )

    /**
     * Same String type as stringAdapter, but fromJson stores its results without a null check. So
     * street_name, number, storey, country_code and date_updated may each be null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "streetName"
    )

    private val countryEntityAdapter: JsonAdapter<CountryEntity> = moshi.adapter(
        CountryEntity::class.java,
        emptySet(),
        "country"
    )

    /**
     * Boolean is requested as its boxed Java type so that nullable flags such as is_verified,
     * is_indoor and isChargeFree can carry a JSON null through as Kotlin null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isChargemap"
    )

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(),
        "rating"
    )

    /**
     * Built from the parameterized type List<String>, so each element is read as a String. Unlike
     * most collection or object properties here, a null or absent amenities list is an error.
     */
    private val amenitiesAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(),
        "amenities"
    )

    private val poolSpeedEntityAdapter: JsonAdapter<PoolSpeedEntity> = moshi.adapter(
        PoolSpeedEntity::class.java,
        emptySet(),
        "speed"
    )

    private val velnoVoEntityAdapter: JsonAdapter<VelnoVoEntity> = moshi.adapter(
        VelnoVoEntity::class.java,
        emptySet(),
        "photos"
    )

    /**
     * location_type is the only nested-object property that fromJson treats as required. Every
     * other nested object is stored as read, null included.
     */
    private val locationTypeEntityAdapter: JsonAdapter<LocationTypeEntity> = moshi.adapter(
        LocationTypeEntity::class.java,
        emptySet(),
        "locationType"
    )

    private val poolAccessEntityAdapter: JsonAdapter<PoolAccessEntity> = moshi.adapter(
        PoolAccessEntity::class.java,
        emptySet(),
        "access"
    )

    private val ownerEntityAdapter: JsonAdapter<OwnerEntity> = moshi.adapter(
        OwnerEntity::class.java,
        emptySet(),
        "owner"
    )

    private val ownerTypeEntityAdapter: JsonAdapter<OwnerTypeEntity> = moshi.adapter(
        OwnerTypeEntity::class.java,
        emptySet(),
        "ownerType"
    )

    private val networkEntityAdapter: JsonAdapter<NetworkEntity> = moshi.adapter(
        NetworkEntity::class.java,
        emptySet(),
        "network"
    )

    private val reservationOptionEntityAdapter: JsonAdapter<ReservationOptionEntity> = moshi.adapter(
        ReservationOptionEntity::class.java,
        emptySet(),
        "reservationOption"
    )

    private val descriptionsEntityAdapter: JsonAdapter<PoolDescriptionsEntity> = moshi.adapter(
        PoolDescriptionsEntity::class.java,
        emptySet(),
        "descriptions"
    )

    private val photoEntityAdapter: JsonAdapter<PhotoEntity> = moshi.adapter(
        PhotoEntity::class.java,
        emptySet(),
        "primaryPhoto"
    )

    private val schedulesEntityAdapter: JsonAdapter<PoolSchedulesEntity> = moshi.adapter(
        PoolSchedulesEntity::class.java,
        emptySet(),
        "schedules"
    )

    private val stationsEntityAdapter: JsonAdapter<PoolStationsEntity> = moshi.adapter(
        PoolStationsEntity::class.java,
        emptySet(),
        "stations"
    )

    @Volatile
    private var constructorRef: Constructor<LatestPoolDetailEntity>? = null

    /**
     * The capacity is only a sizing hint for the builder; the resulting text is always
     * GeneratedJsonAdapter(LatestPoolDetailEntity).
     */
    override fun toString(): String = buildString(33 + "GeneratedJsonAdapter(".length) {
        append("GeneratedJsonAdapter(").append("LatestPoolDetailEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): LatestPoolDetailEntity {
        // Every property starts as null, so after the loop null means absent, or explicitly null
        // for a nullable property. Required properties are checked only after the object closes.
        var id: String? = null
        var lat: Double? = null
        var lng: Double? = null
        var zip: String? = null
        var city: String? = null
        var streetName: String? = null
        var number: String? = null
        var floor: String? = null
        var country: CountryEntity? = null
        var countryString: String? = null
        var name: String? = null
        var isChargemap: Boolean? = null
        var rating: Float? = null
        var slug: String? = null
        var amenities: List<String>? = null
        var speed: PoolSpeedEntity? = null
        var photos: VelnoVoEntity? = null
        var locationType: LocationTypeEntity? = null
        var access: PoolAccessEntity? = null
        var isVerified: Boolean? = null
        var usesSustainableEnergy: Boolean? = null
        var isParkingFree: Boolean? = null
        var dateUpdated: String? = null
        var isAlwaysOpen: Boolean? = null
        var isIndoor: Boolean? = null
        var owner: OwnerEntity? = null
        var ownerType: OwnerTypeEntity? = null
        var network: NetworkEntity? = null
        var reservationOption: ReservationOptionEntity? = null
        var descriptions: PoolDescriptionsEntity? = null
        var primaryPhoto: PhotoEntity? = null
        var schedules: PoolSchedulesEntity? = null
        var isChargeFree: Boolean? = null
        var stations: PoolStationsEntity? = null
        // Bit mask in the Kotlin default-constructor layout, where bit n stands for constructor
        // parameter n. All bits start set, and a branch clears its bit once it sees the key. Only
        // four bits are ever cleared: 0x20 for street_name (parameter 5), 0x40 for number (6),
        // 0x80 for storey (7) and 0x200 for country_code (9).
        var mask: Int = -1

        reader.beginObject()
        // selectName returns the key's index in options, or -1 for a key that is not listed. If a
        // key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here at once with unexpectedNull,
                // which names both the Kotlin property and the JSON key. The same pattern repeats
                // for lat, lng, postal_code, city, name, slug, amenities and location_type.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                1 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lat", "lat", reader
                )
                2 -> lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lng", "lng", reader
                )
                3 -> zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "zip", "postal_code", reader
                )
                4 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "city", "city", reader
                )
                // A nullable String that has a constructor default. The value is stored as read,
                // null included, and bit 0x20 is cleared so the constructor keeps the value
                // instead of using its default.
                5 -> {
                    streetName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0020.inv()
                }
                6 -> {
                    number = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0040.inv()
                }
                7 -> {
                    floor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0080.inv()
                }
                // No mask bit is cleared for country, so whether it is present has no effect on
                // which constructor is chosen; its value, null included, is stored as read.
                8 -> country = countryEntityAdapter.fromJson(reader)
                // country_code fills countryString and clears bit 0x200, the last of the four bits
                // that the mask check tests.
                9 -> {
                    countryString = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0200.inv()
                }
                10 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )
                11 -> isChargemap = nullableBooleanAdapter.fromJson(reader)
                12 -> rating = nullableFloatAdapter.fromJson(reader)
                13 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "slug", "slug", reader
                )
                14 -> amenities = amenitiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "amenities", "amenities", reader
                )
                15 -> speed = poolSpeedEntityAdapter.fromJson(reader)
                16 -> photos = velnoVoEntityAdapter.fromJson(reader)
                17 -> locationType = locationTypeEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "locationType", "location_type", reader
                )
                18 -> access = poolAccessEntityAdapter.fromJson(reader)
                19 -> isVerified = nullableBooleanAdapter.fromJson(reader)
                20 -> usesSustainableEnergy = nullableBooleanAdapter.fromJson(reader)
                21 -> isParkingFree = nullableBooleanAdapter.fromJson(reader)
                22 -> dateUpdated = nullableStringAdapter.fromJson(reader)
                23 -> isAlwaysOpen = nullableBooleanAdapter.fromJson(reader)
                24 -> isIndoor = nullableBooleanAdapter.fromJson(reader)
                25 -> owner = ownerEntityAdapter.fromJson(reader)
                26 -> ownerType = ownerTypeEntityAdapter.fromJson(reader)
                27 -> network = networkEntityAdapter.fromJson(reader)
                28 -> reservationOption = reservationOptionEntityAdapter.fromJson(reader)
                29 -> descriptions = descriptionsEntityAdapter.fromJson(reader)
                30 -> primaryPhoto = photoEntityAdapter.fromJson(reader)
                31 -> schedules = schedulesEntityAdapter.fromJson(reader)
                32 -> isChargeFree = nullableBooleanAdapter.fromJson(reader)
                33 -> stations = stationsEntityAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so extra keys do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -737 is ~0x2E0: every bit is set except 0x20, 0x40, 0x80 and 0x200. So this is true only
        // when street_name, number, storey and country_code were all present, and the ordinary
        // constructor can take every value as read. Example: if storey is missing, bit 0x80 stays
        // set and mask is -609. The reflective path then runs, and floor receives its default.
        return if (mask == -737) {
            // Required values are checked again here. A key that never appeared fails with
            // missingProperty, which names both the Kotlin property and the JSON key, for example
            // zip and postal_code.
            LatestPoolDetailEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
                lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
                zip = zip ?: throw Util.missingProperty("zip", "postal_code", reader),
                city = city ?: throw Util.missingProperty("city", "city", reader),
                streetName = streetName,
                number = number,
                floor = floor,
                country = country,
                countryString = countryString,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                isChargemap = isChargemap,
                rating = rating,
                slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
                amenities = amenities ?: throw Util.missingProperty(
                    "amenities", "amenities", reader
                ),
                speed = speed,
                photos = photos,
                locationType = locationType ?: throw Util.missingProperty(
                    "locationType", "location_type", reader
                ),
                access = access,
                isVerified = isVerified,
                usesSustainableEnergy = usesSustainableEnergy,
                isParkingFree = isParkingFree,
                dateUpdated = dateUpdated,
                isAlwaysOpen = isAlwaysOpen,
                isIndoor = isIndoor,
                owner = owner,
                ownerType = ownerType,
                network = network,
                reservationOption = reservationOption,
                descriptions = descriptions,
                primaryPhoto = primaryPhoto,
                schedules = schedules,
                isChargeFree = isChargeFree,
                stations = stations
            )
        } else {
            // Fallback through the synthetic default-argument constructor. Its signature lists the
            // 34 property types in declaration order, then two Int mask words (34 parameters
            // exceed the 32 bits of one Int), then the DefaultConstructorMarker. The list must
            // match the class's constructor exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LatestPoolDetailEntity> = this.constructorRef ?:
                LatestPoolDetailEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    CountryEntity::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Float::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    PoolSpeedEntity::class.java,
                    VelnoVoEntity::class.java,
                    LocationTypeEntity::class.java,
                    PoolAccessEntity::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    OwnerEntity::class.java,
                    OwnerTypeEntity::class.java,
                    NetworkEntity::class.java,
                    ReservationOptionEntity::class.java,
                    PoolDescriptionsEntity::class.java,
                    PhotoEntity::class.java,
                    PoolSchedulesEntity::class.java,
                    Boolean::class.javaObjectType,
                    PoolStationsEntity::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the same order as the looked-up signature. mask tells the
            // constructor which parameters to fill with their defaults, and the trailing null
            // fills the marker slot.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                lat ?: throw Util.missingProperty("lat", "lat", reader),
                lng ?: throw Util.missingProperty("lng", "lng", reader),
                zip ?: throw Util.missingProperty("zip", "postal_code", reader),
                city ?: throw Util.missingProperty("city", "city", reader),
                streetName,
                number,
                floor,
                country,
                countryString,
                name ?: throw Util.missingProperty("name", "name", reader),
                isChargemap,
                rating,
                slug ?: throw Util.missingProperty("slug", "slug", reader),
                amenities ?: throw Util.missingProperty("amenities", "amenities", reader),
                speed,
                photos,
                locationType ?: throw Util.missingProperty(
                    "locationType", "location_type", reader
                ),
                access,
                isVerified,
                usesSustainableEnergy,
                isParkingFree,
                dateUpdated,
                isAlwaysOpen,
                isIndoor,
                owner,
                ownerType,
                network,
                reservationOption,
                descriptions,
                primaryPhoto,
                schedules,
                isChargeFree,
                stations,
                mask,
                -1,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: LatestPoolDetailEntity?
    ) {
        // A null value throws NullPointerException with this message, so every value?. read below
        // gets a real property.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Writes all 34 keys in the order of options and under the same JSON names, so fromJson
        // can read the output back. Nullable properties are handed to their delegate adapters as
        // they are, null included.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value?.id)
        writer.name("lat")
        doubleAdapter.toJson(writer, value?.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value?.lng)
        writer.name("postal_code")
        stringAdapter.toJson(writer, value?.zip)
        writer.name("city")
        stringAdapter.toJson(writer, value?.city)
        writer.name("street_name")
        nullableStringAdapter.toJson(writer, value?.streetName)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value?.number)
        writer.name("storey")
        nullableStringAdapter.toJson(writer, value?.floor)
        writer.name("country")
        countryEntityAdapter.toJson(writer, value?.country)
        writer.name("country_code")
        nullableStringAdapter.toJson(writer, value?.countryString)
        writer.name("name")
        stringAdapter.toJson(writer, value?.name)
        writer.name("can_charge_with_chargemap")
        nullableBooleanAdapter.toJson(writer, value?.isChargemap)
        writer.name("rating")
        nullableFloatAdapter.toJson(writer, value?.rating)
        writer.name("slug")
        stringAdapter.toJson(writer, value?.slug)
        writer.name("amenities")
        amenitiesAdapter.toJson(writer, value?.amenities)
        writer.name("speed")
        poolSpeedEntityAdapter.toJson(writer, value?.speed)
        writer.name("photos")
        velnoVoEntityAdapter.toJson(writer, value?.photos)
        writer.name("location_type")
        locationTypeEntityAdapter.toJson(writer, value?.locationType)
        writer.name("access")
        poolAccessEntityAdapter.toJson(writer, value?.access)
        writer.name("is_verified")
        nullableBooleanAdapter.toJson(writer, value?.isVerified)
        writer.name("uses_sustainable_energy")
        nullableBooleanAdapter.toJson(writer, value?.usesSustainableEnergy)
        writer.name("is_parking_free")
        nullableBooleanAdapter.toJson(writer, value?.isParkingFree)
        writer.name("date_updated")
        nullableStringAdapter.toJson(writer, value?.dateUpdated)
        writer.name("is_always_open")
        nullableBooleanAdapter.toJson(writer, value?.isAlwaysOpen)
        writer.name("is_indoor")
        nullableBooleanAdapter.toJson(writer, value?.isIndoor)
        writer.name("pool_owner")
        ownerEntityAdapter.toJson(writer, value?.owner)
        writer.name("owner_type")
        ownerTypeEntityAdapter.toJson(writer, value?.ownerType)
        writer.name("network")
        networkEntityAdapter.toJson(writer, value?.network)
        writer.name("reservation_option")
        reservationOptionEntityAdapter.toJson(writer, value?.reservationOption)
        writer.name("descriptions")
        descriptionsEntityAdapter.toJson(writer, value?.descriptions)
        writer.name("primary_photo")
        photoEntityAdapter.toJson(writer, value?.primaryPhoto)
        writer.name("schedules")
        schedulesEntityAdapter.toJson(writer, value?.schedules)
        // This key is camelCase, unlike the snake_case keys around it, and must stay identical to
        // the matching entry in options for a written object to read back.
        writer.name("isChargeFree")
        nullableBooleanAdapter.toJson(writer, value?.isChargeFree)
        writer.name("stations")
        stationsEntityAdapter.toJson(writer, value?.stations)
        writer.endObject()
    }
}
