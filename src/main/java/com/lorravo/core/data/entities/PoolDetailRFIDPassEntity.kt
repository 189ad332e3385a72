/*
 * Holds an RFID pass with a required id and name.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PoolDetailRFIDPassEntity(
    val id: String,
    val name: String,
)
