/*
 * Decodes a vehicle brand record, mapping the id and name JSON keys as named.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities

import kotlinx.serialization.Serializable

@Serializable
data class VehicleBrandEntity(val id: Long, val name: String)
