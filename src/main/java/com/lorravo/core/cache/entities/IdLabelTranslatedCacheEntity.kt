/*
 * Pairs an id with a translated label, where the property name reads the JSON field
 * "label_translated".
 */
package com.lorravo.core.cache.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdLabelTranslatedCacheEntity(
        @Json(name = "id")
        val id: String,
        @Json(name = "label_translated")
        val name: String
)
