/*
 * Decodes a vehicle version record, with its Long id and String name keyed by property name.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities

import kotlinx.serialization.Serializable

@Serializable
data class VehicleVersionEntity(val id: Long, val name: String)
