/*
 * Holds a network's id and name, both required strings in JSON.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkEntity (
    val id: String,
    val name: String
)
