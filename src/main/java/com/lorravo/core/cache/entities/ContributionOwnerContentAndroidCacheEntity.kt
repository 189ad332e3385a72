/*
 * Owner details in which both the phone country and the network, keyed phoneCountry and network,
 * may be null.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContributionOwnerContentAndroidCacheEntity(
	@Json(name = "phoneCountry")
	val phoneCountry: CountryCacheEntity?,
	@Json(name = "network")
	val network: IdNameCacheEntity?,
)
