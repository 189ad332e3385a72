/*
 * One RFID pass read from JSON; belongs_to_chargemap maps to isChargemap, and file may be absent.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RFIDPassEntity(
    val id: String,
    val name: String,
    @Json(name = "belongs_to_chargemap")
    val isChargemap: Boolean,
    val file: String? = null
)
