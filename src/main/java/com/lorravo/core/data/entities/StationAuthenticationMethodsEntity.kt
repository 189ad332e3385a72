/*
 * Holds the authentication methods listed under the JSON key items.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationAuthenticationMethodsEntity(
    val items: List<AuthenticationMethodEntity>
)
