/*
 * Converts a ContributionOwnerContentCacheEntity to and from a JSON object with Moshi. One shared
 * String adapter handles the five text keys, and a nested adapter handles the "android" object.
 * fromJson collects values into local variables in whatever key order the input uses, then builds
 * the entity once the object has closed. toJson writes the six keys back in one fixed order.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContributionOwnerContentCacheEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ContributionOwnerContentCacheEntity>() {

    /**
     * Each key's position in this list is the index that selectName returns, so the numbered
     * branches in fromJson rely on this order; inserting a key in the middle would shift every
     * branch after it.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "primary_phone", "email", "website", "android",
    )

    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id",
    )

    val androidAdapter: JsonAdapter<ContributionOwnerContentAndroidCacheEntity> = moshi.adapter(
        ContributionOwnerContentAndroidCacheEntity::class.java,
        emptySet(), "android",
    )

    override fun fromJson(reader: JsonReader): ContributionOwnerContentCacheEntity {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var primaryPhone: String? = null
        var email: String? = null
        var website: String? = null
        var android: ContributionOwnerContentAndroidCacheEntity? = null
        // If a key repeats, the later value overwrites the earlier one; for example, two "name"
        // entries keep the second.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
                // The string keys get no null or missing check, so an absent "email" simply leaves
                // that value null in the result.
                0 -> id = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> primaryPhone = stringAdapter.fromJson(reader)
                3 -> email = stringAdapter.fromJson(reader)
                4 -> website = stringAdapter.fromJson(reader)
                // "android" is the only required key: an explicit JSON null fails here, and an
                // absent key fails after the loop through missingProperty.
                5 -> android = androidAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("android", "android", reader)
            }
        }
        reader.endObject()
        return ContributionOwnerContentCacheEntity(
            id, name, primaryPhone, email, website,
            android ?: throw Util.missingProperty("android", "android", reader),
        )
    }

    /**
     * Writes keys in the same order as options, whatever order the entity was originally read in.
     */
    override fun toJson(writer: JsonWriter, value_: ContributionOwnerContentCacheEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("primary_phone")
        stringAdapter.toJson(writer, value_.primaryPhone)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("website")
        stringAdapter.toJson(writer, value_.website)
        writer.name("android")
        androidAdapter.toJson(writer, value_.android)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ContributionOwnerContentCacheEntity)"
}
