/*
 * Converts CountryCacheEntity to and from a JSON object with snake_case keys through Moshi.
 * fromJson reads the keys in any order by matching them against a fixed options table, skips
 * unknown keys, and tracks in a bit mask which of the two defaulted parameters, icon and phone
 * code, were present. When both were present it calls the primary constructor. Otherwise it looks
 * up the synthetic defaults constructor once, caches it, and passes the mask so that absent values
 * take their defaults. toJson writes all seven keys in a fixed order.
 */
package com.lorravo.core.cache.entities

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountryCacheEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountryCacheEntity?>() {

    /**
     * This field is filled on the first fromJson call that lacks a defaulted key and is reused
     * after that. Volatile makes the cached constructor visible across threads, and a race between
     * threads only costs a second lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CountryCacheEntity>? = null

    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering this list means renumbering the when branches.
     */
    private val options = JsonReader.Options.of(
        "id",
        "name_translated",
        "icon",
        "iso_3166_1_alpha_2",
        "latitude",
        "longitude",
        "phone_international_code",
    )

    /**
     * This one non-null String adapter serves id, name_translated and iso_3166_1_alpha_2.
     */
    private val idAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * This nullable String adapter is shared by icon and phone_international_code, so a JSON null
     * is stored as null instead of failing.
     */
    private val iconAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "icon"
    )

    /**
     * The boxed Double type lets a JSON null become a Kotlin null; the adapter serves both
     * latitude and longitude.
     */
    private val latitudeAdapter = moshi.adapter<Double?>(
        Double::class.javaObjectType,
        emptySet(),
        "latitude"
    )

    override fun fromJson(reader: JsonReader): CountryCacheEntity {
        var id: String? = null
        var nameTranslated: String? = null
        var icon: String? = null
        var iso31661Alpha2: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var phoneInternationalCode: String? = null
        // A cleared bit marks a parameter with a default value that was read from the JSON
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null value fails here through unexpectedNull, while
                // a key that never appears fails later through missingProperty.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> nameTranslated = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name_translated", reader)
                2 -> {
                    icon = iconAdapter.fromJson(reader)
                    // This clears bit 2 because icon is constructor parameter index 2. After
                    // reading only icon, mask0 goes from -1 to -5.
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> iso31661Alpha2 = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("iso2", "iso_3166_1_alpha_2", reader)
                // Latitude and longitude leave the mask untouched, so their presence never affects
                // which constructor is chosen.
                4 -> latitude = latitudeAdapter.fromJson(reader)
                5 -> longitude = latitudeAdapter.fromJson(reader)
                6 -> {
                    phoneInternationalCode = iconAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                -1 -> {
                    // Unknown keys are consumed together with their values so that the reader
                    // stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The mask equals this value only when both bits 2 and 6 are cleared. For example, reading
        // icon and then phone code gives -1 & ~4 & ~64 = -69, which matches, so the plain
        // constructor is enough.
        if (mask0 == (1 shl 2).inv() and (1 shl 6).inv()) {
            return CountryCacheEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name =
                nameTranslated ?: throw Util.missingProperty("name", "name_translated", reader),
                icon = icon,
                iso2 = iso31661Alpha2
                    ?: throw Util.missingProperty("iso2", "iso_3166_1_alpha_2", reader),
                latitude = latitude,
                longitude = longitude,
                phoneInternationalCode = phoneInternationalCode
            )
        }

        // Absent parameters take their defaults through the synthetic defaults constructor
        val localConstructor = constructorRef ?: CountryCacheEntity::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Double::class.javaObjectType,
            Double::class.javaObjectType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Each bit still set in mask0 tells the defaults constructor to replace that parameter
        // with its default value; the trailing null fills the marker slot.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            nameTranslated ?: throw Util.missingProperty("name", "name_translated", reader),
            icon,
            iso31661Alpha2 ?: throw Util.missingProperty("iso2", "iso_3166_1_alpha_2", reader),
            latitude,
            longitude,
            phoneInternationalCode,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CountryCacheEntity?) {
        if (value_ == null) {
            // This adapter refuses a null entity, so callers that write nullable values must wrap
            // it with nullSafe.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name_translated")
        idAdapter.toJson(writer, value_.name)
        writer.name("icon")
        iconAdapter.toJson(writer, value_.icon)
        writer.name("iso_3166_1_alpha_2")
        idAdapter.toJson(writer, value_.iso2)
        writer.name("latitude")
        latitudeAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        latitudeAdapter.toJson(writer, value_.longitude)
        writer.name("phone_international_code")
        iconAdapter.toJson(writer, value_.phoneInternationalCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CountryCacheEntity)"
}
