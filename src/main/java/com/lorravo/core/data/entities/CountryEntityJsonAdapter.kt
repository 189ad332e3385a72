/*
 * Converts CountryEntity to and from JSON objects keyed by the names in options. fromJson reads
 * keys in any order, skips unknown ones, and fails on a missing or null id, name_translated or
 * iso_3166_1_alpha_2. It records in a bit mask which of the two defaulted fields, icon and
 * phone_international_code, appeared. When both appeared it calls the primary constructor;
 * otherwise it calls, by reflection, the constructor that applies defaults, cached in
 * constructorRef. toJson writes all seven keys in a fixed order.
 */
package com.lorravo.core.data.entities

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountryEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CountryEntity>() {

    /**
     * selectName returns a matched key's position in this list, which is the branch number in
     * fromJson, or -1 for any other key; reordering the list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name_translated",
        "icon",
        "iso_3166_1_alpha_2",
        "latitude",
        "longitude",
        "phone_international_code"
    )

    /**
     * Shared by id, name and iso2 in both directions; every read through it is followed by a null
     * check because these three must be non-null.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Serves both icon and phoneInternationalCode; a JSON null stays null.
     */
    private val iconAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "icon"
    )

    /**
     * Serves both latitude and longitude; an absent or null coordinate stays null without an
     * error.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "latitude"
    )

    /**
     * Holds the defaults constructor after its first lookup so later calls skip reflection;
     * concurrent first calls may each look it up, and whichever one is stored behaves the same.
     */
    @Volatile
    private var constructorRef: Constructor<CountryEntity>? = null

    override fun fromJson(reader: JsonReader): CountryEntity {
        var id: String? = null
        var name: String? = null
        var icon: String? = null
        var iso2: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var phoneInternationalCode: String? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var i = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = this.idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    name = this.idAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name_translated", reader)
                    }
                }

                2 -> {
                    icon = this.iconAdapter.fromJson(reader)
                    // -0x5 is ~0x4, which clears bit 2, so the read value, even a JSON null, is
                    // used instead of the default.
                    i = i and -0x5
                }

                3 -> {
                    iso2 = this.idAdapter.fromJson(reader)
                    if (iso2 == null) {
                        throw Util.unexpectedNull("iso2", "iso_3166_1_alpha_2", reader)
                    }
                }

                4 -> {
                    latitude = this.doubleAdapter.fromJson(reader)
                }

                5 -> {
                    longitude = this.doubleAdapter.fromJson(reader)
                }

                6 -> {
                    phoneInternationalCode = this.iconAdapter.fromJson(reader)
                    // -0x41 is ~0x40, which clears bit 6 for phoneInternationalCode.
                    i = i and -0x41
                }
            }
        }
        reader.endObject()
        // -0x45 is -1 with bits 2 and 6 cleared, so this branch runs only when both optional keys
        // were present; JSON with only icon leaves i at -0x5 and takes the reflective branch.
        return if (i == -0x45) {
            // Required keys have no bit in the mask, so their absence shows only after the object
            // ends; the first missing one in this order is reported.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "name_translated", reader)
            }
            if (iso2 == null) {
                throw Util.missingProperty("iso2", "iso_3166_1_alpha_2", reader)
            } else {
                CountryEntity(
                    id,
                    name,
                    icon,
                    iso2,
                    latitude,
                    longitude,
                    phoneInternationalCode
                )
            }
        } else {
            // Looks up the constructor taking the seven properties plus an int mask and a marker;
            // it fills each parameter whose bit is still set from its default.
            var constructor = this.constructorRef
            if (constructor == null) {
                constructor = CountryEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            }
            // Nine slots: the seven properties in declaration order, then the mask, then the
            // marker, passed as null.
            val objArr = arrayOfNulls<Any>(9)
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            objArr[0] = id
            if (name == null) {
                throw Util.missingProperty("name", "name_translated", reader)
            }
            objArr[1] = name
            objArr[2] = icon
            if (iso2 == null) {
                throw Util.missingProperty("iso2", "iso_3166_1_alpha_2", reader)
            }
            objArr[3] = iso2
            objArr[4] = latitude
            objArr[5] = longitude
            objArr[6] = phoneInternationalCode
            objArr[7] = i
            objArr[8] = null
            val newInstance = constructor!!.newInstance(*objArr)
            newInstance
        }
    }

    /**
     * A null value throws instead of writing a JSON null; null properties are still handed to
     * their adapters.
     */
    override fun toJson(writer: JsonWriter, value: CountryEntity?) {
        var value = value
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            this.idAdapter.toJson(writer, value.id)
            writer.name("name_translated")
            this.idAdapter.toJson(writer, value.name)
            writer.name("icon")
            this.iconAdapter.toJson(writer, value.icon)
            writer.name("iso_3166_1_alpha_2")
            this.idAdapter.toJson(writer, value.iso2)
            writer.name("latitude")
            this.doubleAdapter.toJson(writer, value.latitude)
            writer.name("longitude")
            this.doubleAdapter.toJson(writer, value.longitude)
            writer.name("phone_international_code")
            this.iconAdapter.toJson(writer, value.phoneInternationalCode)
            writer.endObject()
        }
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(CountryEntity)"
    }
}
