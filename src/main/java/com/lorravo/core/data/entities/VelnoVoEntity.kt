/*
 * Wraps a required list of PhotoEntity items decoded through Moshi.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VelnoVoEntity(
    val items: List<PhotoEntity>,
)
