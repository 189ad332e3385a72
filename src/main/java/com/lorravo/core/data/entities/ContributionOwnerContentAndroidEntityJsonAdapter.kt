/*
 * Converts ContributionOwnerContentAndroidEntity to and from JSON. The keys are "phoneCountry" and
 * "network", which match the property names, and each is decoded by its own nested adapter. Both
 * fields are optional, so fromJson never throws for missing or null keys. An empty object yields
 * an entity with both values null, and unknown keys are skipped. toJson writes both keys in a
 * fixed order and rejects a null entity.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContributionOwnerContentAndroidEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ContributionOwnerContentAndroidEntity>() {

    val options = JsonReader.Options.of(
        "phoneCountry",
        "network",
    )

    val countryAdapter: JsonAdapter<CountryEntity?> =
        moshi.adapter(CountryEntity::class.java, emptySet(), "phoneCountry")

    val networkAdapter: JsonAdapter<NetworkEntity?> =
        moshi.adapter(NetworkEntity::class.java, emptySet(), "network")

    override fun fromJson(reader: JsonReader): ContributionOwnerContentAndroidEntity {
        var country: CountryEntity? = null
        var network: NetworkEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is phoneCountry and 1 is network, following options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> country = countryAdapter.fromJson(reader)
                1 -> network = networkAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // No required-field checks are needed because both properties accept null.
        return ContributionOwnerContentAndroidEntity(
            phoneCountry = country,
            network = network,
        )
    }

    /**
     * A null value throws, so wrap with nullSafe() for nullable use.
     */
    override fun toJson(writer: JsonWriter, value: ContributionOwnerContentAndroidEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phoneCountry")
        countryAdapter.toJson(writer, value.phoneCountry)
        writer.name("network")
        networkAdapter.toJson(writer, value.network)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContributionOwnerContentAndroidEntity)"
}
