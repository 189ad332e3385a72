package com.lorravo.core.data.entities

import com.squareup.moshi.Json

/**
 * A pool photo: its id and the file the "url" key names.
 */
data class PhotoEntity(
    val id: String,
    @Json(name = "url") val fileName: String
)
