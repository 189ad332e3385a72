/*
 * Country record; JSON keys label and code map onto name and iso2, both required.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PoolDetailCountryEntity(
    @Json(name = "label") val name: String,
    @Json(name = "code") val iso2: String
)
