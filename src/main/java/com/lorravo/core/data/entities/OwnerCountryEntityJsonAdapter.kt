/*
 * Reads and writes OwnerCountryEntity as a JSON object. fromJson matches keys against a fixed
 * option table, skips unknown keys and collects values into locals. A bit mask records whether
 * icon and phone_international_code, the only parameters with defaults, were seen. If both were
 * seen it calls the constructor directly; otherwise it calls the Kotlin default-argument
 * constructor by reflection so the absent ones get their defaults. toJson writes all seven keys in
 * a fixed order through the same delegate adapters.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OwnerCountryEntityJsonAdapter(moshi: Moshi) : JsonAdapter<OwnerCountryEntity>() {
    /**
     * Key order sets the index that selectName returns, and the when branches in fromJson are
     * numbered to match it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name_translated",
            "icon",
            "iso_3166_1_alpha_2",
            "latitude",
            "longitude",
            "phone_international_code"
        )

    /**
     * Shared by id and name. Both are non-null, so fromJson turns a JSON null for either into an
     * unexpectedNull error.
     */
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id"
        )

    private val iconAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "icon"
        )

    /**
     * Also used for longitude. The boxed Double type lets a JSON null decode to null.
     */
    private val latitudeAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType, emptySet(),
            "latitude"
        )

    /**
     * Caches the default-argument constructor after its first lookup. Two threads may both look it
     * up, but they store equivalent references.
     */
    @Volatile
    private var constructorRef: Constructor<OwnerCountryEntity>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("OwnerCountryEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): OwnerCountryEntity {
        var id: String? = null
        var name: String? = null
        var icon: String? = null
        var iso2: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var phoneInternationalCode: String? = null
        // All bits start set, and a set bit tells the synthetic constructor to use that
        // parameter's default. Only bit 2 (icon) and bit 6 (phoneInternationalCode) are ever
        // cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Drops an unknown key together with its whole value, nested content included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id =
                    idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> name =
                    idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name_translated", reader)

                2 -> {
                    icon = iconAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                // iso2, latitude and longitude have no mask bit: when absent they stay null.
                3 -> iso2 = iconAdapter.fromJson(reader)
                4 -> latitude = latitudeAdapter.fromJson(reader)
                5 -> longitude = latitudeAdapter.fromJson(reader)
                6 -> {
                    phoneInternationalCode = iconAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()
        // -69 is -1 with bits 4 and 64 cleared (-1 - 4 - 64), which means both defaulted keys
        // appeared. A missing id or name_translated still throws missingProperty.
        if (mask == -69) {
            return OwnerCountryEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name
                    ?: throw Util.missingProperty("name", "name_translated", reader),
                icon = icon,
                iso2 = iso2,
                latitude = latitude,
                longitude = longitude,
                phoneInternationalCode = phoneInternationalCode
            )
        }

        // Example: JSON holding only id and name leaves mask at -1, so both icon and phone take
        // their defaults. The parameter types are the seven properties, then the int mask, then
        // the marker.
        val constructorOrNull = constructorRef ?: (OwnerCountryEntity::class.java.getDeclaredConstructor(
            String::class.java, String::class.java,
            String::class.java, String::class.java, Double::class.javaObjectType,
            Double::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it })
        val instance = constructorOrNull.newInstance(
            /* id = */
            id ?: throw Util.missingProperty("id", "id", reader),
            /* name = */
            name ?: throw Util.missingProperty("name", "name_translated", reader),
            /* icon = */
            icon,
            /* iso2 = */
            iso2,
            /* latitude = */
            latitude,
            /* longitude = */
            longitude,
            /* phoneInternationalCode = */
            phoneInternationalCode,
            /* mask = */
            mask,
            /* DefaultConstructorMarker = */
            null
        )
        return instance
    }

    override fun toJson(
        writer: JsonWriter,
        value: OwnerCountryEntity?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(
            writer, value.id
        )
        writer.name("name_translated")
        idAdapter.toJson(
            writer, value.name
        )
        writer.name("icon")
        iconAdapter.toJson(
            writer, value.icon
        )
        writer.name("iso_3166_1_alpha_2")
        iconAdapter.toJson(
            writer, value.iso2
        )
        writer.name("latitude")
        latitudeAdapter.toJson(
            writer, value.latitude
        )
        writer.name("longitude")
        latitudeAdapter.toJson(
            writer, value.longitude
        )
        writer.name("phone_international_code")
        iconAdapter.toJson(
            writer, value.phoneInternationalCode
        )
        writer.endObject()
    }
}
