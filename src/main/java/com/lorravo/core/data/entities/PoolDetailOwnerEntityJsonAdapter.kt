/*
 * Reads and writes pool owner JSON in which all four keys are optional. fromJson records in a bit
 * mask which keys appeared. It calls the plain constructor when every key appeared. Otherwise it
 * calls Kotlin's synthetic defaults constructor, which is found by reflection once and then
 * cached. toJson always writes the four keys in the same order.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [PoolDetailOwnerEntity].
 */
public class PoolDetailOwnerEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PoolDetailOwnerEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "email", "website",
            "phone")

    /**
     * One nullable String adapter shared by name, email and website.
     */
    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val phoneAdapter: JsonAdapter<OwnerPhoneEntity?> =
            moshi.adapter(OwnerPhoneEntity::class.java, emptySet(), "phone")

    @Volatile
    private var constructorRef: Constructor<PoolDetailOwnerEntity>? = null

    override fun fromJson(reader: JsonReader): PoolDetailOwnerEntity? {
        var name: String? = null
        var email: String? = null
        var website: String? = null
        var phone: OwnerPhoneEntity? = null
        // Starts with all bits set, and reading key i clears bit i even when its value is JSON
        // null, so an explicit null is passed as given rather than replaced by the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    email = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    website = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    phone = phoneAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is equal to 0xfffffff0 only when the low four bits are clear, meaning all four keys
        // appeared. Example: with only name and phone present the mask is 0xfffffff6, so bits 1
        // and 2 stay set and the defaults constructor gives email and website their defaults.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PoolDetailOwnerEntity(
                name = name,
                email = email,
                website = website,
                phone = phone
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PoolDetailOwnerEntity> =
                    this.constructorRef ?:
                    PoolDetailOwnerEntity::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, OwnerPhoneEntity::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The trailing null fills the marker parameter, which only sets the synthetic
            // constructor's signature apart.
            localConstructor.newInstance(
                name,
                email,
                website,
                phone,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PoolDetailOwnerEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("email")
        nameAdapter.toJson(writer, value.email)
        writer.name("website")
        nameAdapter.toJson(writer, value.website)
        writer.name("phone")
        phoneAdapter.toJson(writer, value.phone)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("PoolDetailOwnerEntity").append(')') }}
