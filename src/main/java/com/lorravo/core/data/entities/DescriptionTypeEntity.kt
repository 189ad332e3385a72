/*
 * Wraps a single required id string.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
data class DescriptionTypeEntity (
    val id: String,
)
