/*
 * Cached station model with a required string id and a required string name.
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
public data class StationModelCacheEntity(

  val id: String,

  val name: String

)
