/*
 * Reads and writes ContributionOwnerContentAndroidCacheEntity through Moshi's streaming API, using
 * delegate adapters for the country and network objects. Both properties are optional, so fromJson
 * has no null or missing-key checks. An empty object {} yields an entity with two nulls.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContributionOwnerContentAndroidCacheEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContributionOwnerContentAndroidCacheEntity>() {
  /**
   * selectName returns 0 for phoneCountry and 1 for network, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phoneCountry", "network")

  private val countryAdapter: JsonAdapter<CountryCacheEntity?> =
      moshi.adapter<CountryCacheEntity?>(CountryCacheEntity::class.java, emptySet(),
      "phoneCountry")

  private val networkAdapter: JsonAdapter<IdNameCacheEntity?> =
      moshi.adapter<IdNameCacheEntity?>(IdNameCacheEntity::class.java, emptySet(), "network")

  /**
   * Either key may appear more than once, and the last value read wins. Keys outside options are
   * skipped.
   */
  override fun fromJson(reader: JsonReader): ContributionOwnerContentAndroidCacheEntity {
    var phoneCountry: CountryCacheEntity? = null
    var network: IdNameCacheEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> phoneCountry = countryAdapter.fromJson(reader)
        1 -> network = networkAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContributionOwnerContentAndroidCacheEntity(
        phoneCountry = phoneCountry,
        network = network
    )
  }

  /**
   * Rejects a null value, while null properties are forwarded to their adapters as they are.
   */
  override fun toJson(writer: JsonWriter, value: ContributionOwnerContentAndroidCacheEntity?) {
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

  /**
   * 64 is the label's length: 21 for the prefix, 42 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("ContributionOwnerContentAndroidCacheEntity")
      append(')')
    }
}
