/*
 * Reads and writes OwnerEntity as a JSON object, using nested adapters for the country, network
 * and type values. fromJson collects each recognised key into a local, skips unknown keys, and
 * clears one mask bit for each of the seven defaulted parameters it sees. When all seven appeared
 * it calls the constructor directly. Otherwise it uses the reflective default-argument
 * constructor, so absent fields take their declared defaults. Nothing is required, so no
 * missingProperty errors occur. toJson writes all eight keys in a fixed order.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OwnerEntityJsonAdapter(moshi: Moshi) : JsonAdapter<OwnerEntity>() {
    /**
     * selectName returns the index into this list, and the when branches below depend on that
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "email",
            "website",
            "primary_phone",
            "primary_phone_country",
            "network",
            "type"
        )

    /**
     * A single nullable-string adapter serves id, name, email, website and primary_phone. A JSON
     * null for any of them is stored as null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id"
        )

    /**
     * Each nested object is delegated to whatever adapter Moshi supplies for that entity class,
     * such as the generated one below.
     */
    private val ownerCountryEntityAdapter: JsonAdapter<OwnerCountryEntity?> =
        moshi.adapter(
            OwnerCountryEntity::class.java, emptySet(),
            "phoneCountry"
        )

    private val ownerNetworkEntityAdapter: JsonAdapter<OwnerNetworkEntity?> =
        moshi.adapter(
            OwnerNetworkEntity::class.java, emptySet(),
            "network"
        )

    private val ownerTypeEntityAdapter: JsonAdapter<OwnerTypeEntity?> =
        moshi.adapter(
            OwnerTypeEntity::class.java, emptySet(),
            "type"
        )

    /**
     * Caches the synthetic constructor lazily; a concurrent first lookup only stores an equivalent
     * reference twice.
     */
    @Volatile
    private var constructorRef: Constructor<OwnerEntity>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OwnerEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): OwnerEntity {
        var id: String? = null
        var name: String? = null
        var email: String? = null
        var website: String? = null
        var phone: String? = null
        var phoneCountry: OwnerCountryEntity? = null
        var network: OwnerNetworkEntity? = null
        var type: OwnerTypeEntity? = null
        // Bits 1, 2, 4, 8, 16, 32 and 64 stand for id through network, in parameter order. A bit
        // still set asks the constructor for that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    email = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    website = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    phone = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    phoneCountry = ownerCountryEntityAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    network = ownerNetworkEntityAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                // type has no default and no mask bit: if absent it stays null and is passed
                // explicitly.
                7 -> type = ownerTypeEntityAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared (-1 - 127), meaning every defaulted key was
        // present.
        if (mask == -128) {
            return OwnerEntity(
                id = id,
                name = name,
                email = email,
                website = website,
                phone = phone,
                phoneCountry = phoneCountry,
                network = network,
                type = type
            )
        } else {
            // Example: JSON without "website" leaves bit 8 set, so mask is -128 + 8 = -120 and
            // this path runs, giving website its default. The parameter types mirror the eight
            // properties, then the int mask and the marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OwnerEntity> = this.constructorRef
                ?: OwnerEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    OwnerCountryEntity::class.java,
                    OwnerNetworkEntity::class.java,
                    OwnerTypeEntity::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                id,
                name,
                email,
                website,
                phone,
                phoneCountry,
                network,
                type,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws; callers who need nulls wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: OwnerEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when null; whether null entries reach the output follows the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer, value.id
        )
        writer.name("name")
        stringAdapter.toJson(
            writer, value.name
        )
        writer.name("email")
        stringAdapter.toJson(
            writer, value.email
        )
        writer.name("website")
        stringAdapter.toJson(
            writer, value.website
        )
        writer.name("primary_phone")
        stringAdapter.toJson(
            writer, value.phone
        )
        writer.name("primary_phone_country")
        ownerCountryEntityAdapter.toJson(
            writer, value.phoneCountry
        )
        writer.name("network")
        ownerNetworkEntityAdapter.toJson(
            writer, value.network
        )
        writer.name("type")
        ownerTypeEntityAdapter.toJson(
            writer, value.type
        )
        writer.endObject()
    }
}
