/*
 * Converts JSON objects to PoolDetailEntity and back with Moshi. fromJson matches each key against
 * options by index, reads the value with the adapter picked for that property, and keeps it in a
 * local. A required property throws on an explicit null while reading, and on absence once the
 * object ends. A bit mask records which of street name, number and storey appeared, and that mask
 * picks between the plain constructor and a defaults constructor found by reflection and cached in
 * constructorRef. toJson writes the 32 properties back under the same JSON keys in a fixed order.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class PoolDetailEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PoolDetailEntity>() {
  /**
   * Each key's position here is the index selectName returns, so it must match its case in
   * fromJson; inserting a key shifts every later case by one, and keys not listed give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "slug", "name", "latitude", "longitude",
      "postal_code", "city", "street_name", "number", "storey", "country",
      "chargemap_pass_compatible", "rating", "amenities", "speed", "location", "access",
      "is_verified", "sustainable_energy", "parking_free", "date_updated", "always_open", "indoor",
       "owner", "owner_type", "network", "reservation_option", "description",
      "is_free", "should_check_prices", "schedules", "stations");

  /**
   * Reads and writes the required string properties, where a JSON null makes fromJson throw; the
   * third argument of each moshi.adapter call only labels the property in lookup error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id");

  /**
   * Primitive double adapter shared by latitude and longitude, both required.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(),
      "latitude");

  /**
   * Same Java class as stringAdapter but typed nullable, so a JSON null is kept as null instead of
   * failing; shared by street name, number, storey, speed, date and description.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "streetName");

  private val countryAdapter: JsonAdapter<PoolDetailCountryEntity> = moshi.adapter(PoolDetailCountryEntity::class.java,
      emptySet(), "country");

  /**
   * Boxed Boolean adapter shared by all eight optional flags, so a JSON null reads as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isChargemap");

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "rating");

  /**
   * Amenities are required: a JSON null or a missing key both fail, unlike schedules and stations,
   * which accept either and pass null on.
   */
  private val amenitiesAdapter: JsonAdapter<List<PoolDetailAmenityEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      PoolDetailAmenityEntity::class.java), emptySet(), "amenities");

  /**
   * Required, read from the JSON key location, with locationType used as the property name in
   * errors.
   */
  private val locationTypeAdapter: JsonAdapter<PoolDetailLocationTypeEntity> = moshi.adapter(PoolDetailLocationTypeEntity::class.java,
      emptySet(), "locationType");

  private val accessAdapter: JsonAdapter<PoolDetailPoolAccessEntity> = moshi.adapter(PoolDetailPoolAccessEntity::class.java,
      emptySet(), "access");

  private val ownerAdapter: JsonAdapter<PoolDetailOwnerEntity> = moshi.adapter(PoolDetailOwnerEntity::class.java,
      emptySet(), "owner");

  private val ownerTypeAdapter: JsonAdapter<OwnerTypeEntity> = moshi.adapter(OwnerTypeEntity::class.java,
      emptySet(), "ownerType");

  private val networkAdapter: JsonAdapter<PoolDetailNetworkEntity> = moshi.adapter(PoolDetailNetworkEntity::class.java,
      emptySet(), "network");

  private val reservationOptionAdapter: JsonAdapter<ReservationOptionEntity> = moshi.adapter(ReservationOptionEntity::class.java,
      emptySet(), "reservationOption");

  private val schedulesAdapter: JsonAdapter<List<StringScheduleEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      StringScheduleEntity::class.java), emptySet(), "schedules");

  private val stationsAdapter: JsonAdapter<List<PoolDetailStationEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      PoolDetailStationEntity::class.java), emptySet(), "stations");

  @Volatile
  private var constructorRef: Constructor<PoolDetailEntity>? = null;

  override fun toString(): String {
    return "GeneratedJsonAdapter(PoolDetailEntity)"
  }

  /**
   * Every local starts as null so that a missing key can be told apart after the loop, and a key
   * seen twice keeps its last value.
   */
  override fun fromJson(reader: JsonReader): PoolDetailEntity {
    var id: String? = null
    var slug: String? = null
    var name: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var postalCode: String? = null
    var city: String? = null
    var streetName: String? = null
    var number: String? = null
    var storey: String? = null
    var country: PoolDetailCountryEntity? = null
    var isChargemap: Boolean? = null
    var rating: Float? = null
    var amenities: List<PoolDetailAmenityEntity>? = null
    var speedSlug: String? = null
    var locationType: PoolDetailLocationTypeEntity? = null
    var access: PoolDetailPoolAccessEntity? = null
    var isVerified: Boolean? = null
    var sustainableEnergy: Boolean? = null
    var parkingFree: Boolean? = null
    var dateUpdated: String? = null
    var alwaysOpen: Boolean? = null
    var indoor: Boolean? = null
    var owner: PoolDetailOwnerEntity? = null
    var ownerType: OwnerTypeEntity? = null
    var network: PoolDetailNetworkEntity? = null
    var reservationOption: ReservationOptionEntity? = null
    var description: String? = null
    var isChargeFree: Boolean? = null
    var shouldCheckPrices: Boolean? = null
    var schedules: List<StringScheduleEntity>? = null
    var stations: List<PoolDetailStationEntity>? = null
    // All 32 bits start set, and clearing bit n marks constructor parameter n as supplied; only
    // bits 7, 8 and 9 are ever cleared, for streetName, number and storey.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
          0  -> {
               // An explicit null on a required key fails at once, naming both the property and
               // the JSON key.
               id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader);
          }

          1 -> {
              slug = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug", reader);
          }

          2 -> {
              name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader);
          }

          3  -> {
                latitude = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader);
            }

            4  -> {
                longitude = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader);
            }

            5 -> {
                // Errors for this key name zip, the entity's property, while the JSON key is
                // postal_code.
                postalCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "postal_code", reader);
            }

            6 -> {
                city = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader);
            }

            7 -> {
                // A JSON null here still counts as present, so the bit is cleared and null is
                // passed, overriding any default.
                streetName = this.nullableStringAdapter.fromJson(reader);
                // 0x80 is bit 7, the index of streetName among the constructor parameters; 0x100
                // and 0x200 below are bits 8 and 9 for number and storey.
                mask0 = mask0 and 0x80.inv();
            }

            8 -> {
                number = this.nullableStringAdapter.fromJson(reader);
                mask0 = mask0 and 0x100.inv();
            }

            9 -> {
                storey = this.nullableStringAdapter.fromJson(reader);
                mask0 = mask0 and 0x200.inv();
            }

            10 -> {
                // Optional properties such as country have no mask bit, so when their key is
                // absent they reach the constructor as null, not as a default.
                country = this.countryAdapter.fromJson(reader);
            }

            11 -> {
                isChargemap = this.nullableBooleanAdapter.fromJson(reader);
            }

            12 -> {
                rating = this.nullableFloatAdapter.fromJson(reader);
            }

            13 -> {
                amenities = this.amenitiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amenities",
                    "amenities", reader);
            }

            14 -> {
                speedSlug = this.nullableStringAdapter.fromJson(reader);
            }

            15 -> {
                locationType = this.locationTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationType", "location", reader)
            }

            16 -> {
                access = this.accessAdapter.fromJson(reader);
            }

            17 -> {
                isVerified = this.nullableBooleanAdapter.fromJson(reader);
            }

            18 -> {
                sustainableEnergy = this.nullableBooleanAdapter.fromJson(reader);
            }

            19 -> {
                parkingFree = this.nullableBooleanAdapter.fromJson(reader);
            }

            20 -> {
                dateUpdated = this.nullableStringAdapter.fromJson(reader);
            }

            21 -> {
                alwaysOpen = this.nullableBooleanAdapter.fromJson(reader);
            }

            22 -> {
                indoor = this.nullableBooleanAdapter.fromJson(reader);
            }

            23 -> {
                owner = this.ownerAdapter.fromJson(reader);
            }

            24 -> {
                ownerType = this.ownerTypeAdapter.fromJson(reader);
            }

            25 -> {
                network = this.networkAdapter.fromJson(reader);
            }

            26 -> {
                reservationOption = this.reservationOptionAdapter.fromJson(reader);
            }

            27 -> {
                description = this.nullableStringAdapter.fromJson(reader);
            }

            28 -> {
                isChargeFree = this.nullableBooleanAdapter.fromJson(reader);
            }

            29 -> {
                shouldCheckPrices = this.nullableBooleanAdapter.fromJson(reader);
            }

            30 -> {
                schedules = this.schedulesAdapter.fromJson(reader);
            }

            31 -> {
                stations = this.stationsAdapter.fromJson(reader);
            }

          -1 -> {
              // selectName consumes no name when it returns -1, so skipName then skipValue drop
              // the unknown pair, including any nested object or array.
              reader.skipName()
              reader.skipValue()
          }
      }
    }
    // Required checks run only after the whole object is consumed, so the first missing property
    // reported follows constructor order, not JSON order.
    reader.endObject()
    // Street name, number and storey were all read, so no default values are needed
    if (mask0 == 0xFFFFFC7F.toInt()) {
      return PoolDetailEntity(
          id ?: throw Util.missingProperty("id", "id", reader),
          slug ?: throw Util.missingProperty("slug", "slug", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
          longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
          postalCode ?: throw Util.missingProperty("zip", "postal_code", reader),
          city ?: throw Util.missingProperty("city", "city", reader),
          streetName,
          number,
          storey,
          country,
          isChargemap,
          rating, amenities
      ?: throw Util.missingProperty("amenities", "amenities", reader),
          speedSlug,
          locationType
      ?: throw Util.missingProperty("locationType", "location", reader),
          access,
          isVerified,
          sustainableEnergy,
          parkingFree,
          dateUpdated,
          alwaysOpen,
          indoor,
          owner,
          ownerType,
          network,
          reservationOption,
          description,
          isChargeFree,
          shouldCheckPrices,
          schedules,
          stations
      )
    } else {
      // Reached when any of street_name, number or storey was absent. Example: only street_name
      // present gives mask0 = 0xFFFFFF7F; bits 8 and 9 stay set, so number and storey take their
      // declared defaults.
      var localConstructor: Constructor<PoolDetailEntity>? = this.constructorRef
      if (localConstructor == null) {
        // Kotlin's synthetic defaults constructor takes the 32 property types, then an Int mask
        // and a marker; the types must match the primary constructor exactly, or the lookup throws
        // NoSuchMethodException.
        localConstructor = PoolDetailEntity::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, PoolDetailCountryEntity::class.java, Boolean::class.javaObjectType, Float::class.javaObjectType, List::class.java, String::class.java, PoolDetailLocationTypeEntity::class.java, PoolDetailPoolAccessEntity::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, PoolDetailOwnerEntity::class.java, OwnerTypeEntity::class.java, PoolDetailNetworkEntity::class.java, ReservationOptionEntity::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, List::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
        )
            .also {
          this.constructorRef = it
        }
      }
      // The assertion cannot fail because the branch above always assigns; mask0 fills the Int
      // slot and null the marker slot, and anything thrown inside the constructor arrives wrapped
      // in InvocationTargetException.
      return localConstructor!!.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          slug ?: throw Util.missingProperty("slug", "slug", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
          longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
          postalCode ?: throw Util.missingProperty("zip", "postal_code", reader),
          city ?: throw Util.missingProperty("city", "city", reader),
          streetName,
          number,
          storey,
          country,
          isChargemap,
          rating, amenities
      ?: throw Util.missingProperty("amenities", "amenities", reader),
          speedSlug,
          locationType
      ?: throw Util.missingProperty("locationType", "location", reader),
          access,
          isVerified,
          sustainableEnergy,
          parkingFree,
          dateUpdated,
          alwaysOpen,
          indoor,
          owner,
          ownerType,
          network,
          reservationOption,
          description,
          isChargeFree,
          shouldCheckPrices,
          schedules,
          stations,
          mask0, null,
      )
    }
  }

  /**
   * Writes the same 32 keys that fromJson reads, in options order; a null value throws
   * NullPointerException, so nullable use needs nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: PoolDetailEntity?) {
    var localValue: PoolDetailEntity = Objects.requireNonNull<PoolDetailEntity>(value,
        "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, localValue.id)
    writer.name("slug")
    this.stringAdapter.toJson(writer, localValue.slug)
    writer.name("name")
    this.stringAdapter.toJson(writer, localValue.name)
    writer.name("latitude")
    this.doubleAdapter.toJson(writer, localValue.latitude)
    writer.name("longitude")
    this.doubleAdapter.toJson(writer, localValue.longitude)
    writer.name("postal_code")
    // Some property names differ from their keys: zip is written as postal_code, floor as storey,
    // usesSustainableEnergy as sustainable_energy and displayRates as should_check_prices.
    this.stringAdapter.toJson(writer, localValue.zip)
    writer.name("city")
    this.stringAdapter.toJson(writer, localValue.city)
    writer.name("street_name")
    this.nullableStringAdapter.toJson(writer, localValue.streetName)
    writer.name("number")
    this.nullableStringAdapter.toJson(writer, localValue.number)
    writer.name("storey")
    this.nullableStringAdapter.toJson(writer, localValue.floor)
    writer.name("country")
    this.countryAdapter.toJson(writer, localValue.country)
    writer.name("chargemap_pass_compatible")
    this.nullableBooleanAdapter.toJson(writer, localValue.isChargemap)
    writer.name("rating")
    this.nullableFloatAdapter.toJson(writer, localValue.rating)
    writer.name("amenities")
    this.amenitiesAdapter.toJson(writer, localValue.amenities)
    writer.name("speed")
    this.nullableStringAdapter.toJson(writer, localValue.speedSlug)
    writer.name("location")
    this.locationTypeAdapter.toJson(writer, localValue.locationType)
    writer.name("access")
    this.accessAdapter.toJson(writer, localValue.access)
    writer.name("is_verified")
    this.nullableBooleanAdapter.toJson(writer, localValue.isVerified)
    writer.name("sustainable_energy")
    this.nullableBooleanAdapter.toJson(writer, localValue.usesSustainableEnergy)
    writer.name("parking_free")
    this.nullableBooleanAdapter.toJson(writer, localValue.isParkingFree)
    writer.name("date_updated")
    this.nullableStringAdapter.toJson(writer, localValue.dateUpdated)
    writer.name("always_open")
    this.nullableBooleanAdapter.toJson(writer, localValue.isAlwaysOpen)
    writer.name("indoor")
    this.nullableBooleanAdapter.toJson(writer, localValue.isIndoor)
    writer.name("owner")
    this.ownerAdapter.toJson(writer, localValue.owner)
    writer.name("owner_type")
    this.ownerTypeAdapter.toJson(writer, localValue.ownerType)
    writer.name("network")
    this.networkAdapter.toJson(writer, localValue.network)
    writer.name("reservation_option")
    this.reservationOptionAdapter.toJson(writer, localValue.reservationOption)
    writer.name("description")
    this.nullableStringAdapter.toJson(writer, localValue.description)
    writer.name("is_free")
    this.nullableBooleanAdapter.toJson(writer, localValue.isChargeFree)
    writer.name("should_check_prices")
    this.nullableBooleanAdapter.toJson(writer, localValue.displayRates)
    writer.name("schedules")
    this.schedulesAdapter.toJson(writer, localValue.schedules)
    writer.name("stations")
    this.stationsAdapter.toJson(writer, localValue.stations)
    writer.endObject()
  }
}
