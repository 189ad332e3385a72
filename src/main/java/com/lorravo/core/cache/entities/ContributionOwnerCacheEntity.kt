/*
 * Cached owner of a contribution: a required type string and a required content object, keyed
 * "type" and "content".
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContributionOwnerCacheEntity(
	@Json(name = "type")
	val type: String,
	@Json(name = "content")
	val content: ContributionOwnerContentCacheEntity,
)
