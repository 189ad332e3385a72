/*
 * Converts ContributionOwnerContentEntity to and from a JSON object of eight keys. Three adapters
 * cover all values: one for the required strings, one for the optional strings and one for the
 * nested android object. fromJson streams keys into nullable locals and throws unexpectedNull on
 * an explicit null in a required key. After the closing brace it throws missingProperty for any
 * required key that is absent. toJson writes the keys in options order.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContributionOwnerContentEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ContributionOwnerContentEntity>() {

    /**
     * The branch indices in fromJson follow this order, so both must change together.
     */
    val options = JsonReader.Options.of(
        "id",
        "user_id",
        "name",
        "primary_phone",
        "primary_phone_country_id",
        "email",
        "website",
        "android",
    )

    /**
     * Decodes both "id" and "user_id", and a null result from either is rejected in fromJson.
     */
    val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by name, primary_phone, primary_phone_country_id, email and website, all optional.
     */
    val nameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    val androidAdapter: JsonAdapter<ContributionOwnerContentAndroidEntity> =
        moshi.adapter(
            ContributionOwnerContentAndroidEntity::class.java,
            emptySet(),
            "android",
        )

    /**
     * A repeated key overwrites its earlier value, and unknown keys are skipped with their values.
     */
    override fun fromJson(reader: JsonReader): ContributionOwnerContentEntity {
        var id: String? = null
        var userId: String? = null
        var name: String? = null
        var primaryPhone: String? = null
        var primaryPhoneCountryId: String? = null
        var email: String? = null
        var website: String? = null
        var android: ContributionOwnerContentAndroidEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For id, user_id and android an explicit null is rejected immediately, while the
                // other keys accept null.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )
                // The error names "user_id" for both the property and the key.
                1 -> userId = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user_id",
                    "user_id",
                    reader,
                )
                2 -> name = nameAdapter.fromJson(reader)
                3 -> primaryPhone = nameAdapter.fromJson(reader)
                4 -> primaryPhoneCountryId = nameAdapter.fromJson(reader)
                5 -> email = nameAdapter.fromJson(reader)
                6 -> website = nameAdapter.fromJson(reader)
                7 -> android = androidAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "android",
                    "android",
                    reader,
                )
            }
        }
        reader.endObject()

        // Required values are checked in argument order: a body with only "id" fails on user_id
        // before android is checked.
        return ContributionOwnerContentEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            userId = userId ?: throw Util.missingProperty("user_id", "user_id", reader),
            name = name,
            primaryPhone = primaryPhone,
            primaryPhoneCountryId = primaryPhoneCountryId,
            email = email,
            website = website,
            android = android ?: throw Util.missingProperty("android", "android", reader),
        )
    }

    /**
     * A null value throws; wrap with nullSafe() to allow nulls.
     */
    override fun toJson(writer: JsonWriter, value: ContributionOwnerContentEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("user_id")
        idAdapter.toJson(writer, value.userId)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("primary_phone")
        nameAdapter.toJson(writer, value.primaryPhone)
        writer.name("primary_phone_country_id")
        nameAdapter.toJson(writer, value.primaryPhoneCountryId)
        writer.name("email")
        nameAdapter.toJson(writer, value.email)
        writer.name("website")
        nameAdapter.toJson(writer, value.website)
        writer.name("android")
        androidAdapter.toJson(writer, value.android)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContributionOwnerContentEntity)"
}
