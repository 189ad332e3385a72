/*
 * Holds a pool owner's contact details; every field defaults to null, so any key may be absent.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PoolDetailOwnerEntity(
    val name: String? = null,
    val email: String? = null,
    val website: String? = null,
    @Json(name = "phone") val phone: OwnerPhoneEntity? = null,
)
