/*
 * Pairs a nullable description with its id and nested type.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
data class DescriptionEntity (
    val id: String,
    val type: DescriptionTypeEntity,
    val description: String?
)
