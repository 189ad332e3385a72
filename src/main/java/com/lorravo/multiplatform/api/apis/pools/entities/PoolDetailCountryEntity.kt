/*
 * Decodes a country from JSON, mapping "label" to name and "code" to iso2; both are required.
 */
package com.lorravo.multiplatform.api.apis.pools.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PoolDetailCountryEntity(
    @SerialName("label") val name: String,
    @SerialName("code") val iso2: String,
)
