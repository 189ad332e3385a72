/*
 * Serializable pairing of string content with a date string; the date is written under the key
 * saved_date, not date.
 */
package com.lorravo.multiplatform.storage.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RawStoredEntity(
    @SerialName("saved_date") val date: String,
    val content: String
)
