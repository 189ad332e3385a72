/*
 * Serializable record pairing a token string with a date string.
 */
package com.lorravo.multiplatform.storage.entities

import kotlinx.serialization.Serializable

@Serializable
data class AnonymousTokenStoredEntity(
    val token: String,
    val date: String
)
