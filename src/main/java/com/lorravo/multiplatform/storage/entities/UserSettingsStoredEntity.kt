/*
 * Stores the user's chosen units as strings; both default to null, so decoding still works when a
 * key is missing.
 */
package com.lorravo.multiplatform.storage.entities

import kotlinx.serialization.Serializable

@Serializable
data class UserSettingsStoredEntity(
    val distanceUnit: String? = null,
    val speedUnit: String? = null,
)
