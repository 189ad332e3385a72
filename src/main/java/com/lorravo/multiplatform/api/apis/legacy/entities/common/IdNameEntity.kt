/*
 * A JSON object holding a numeric id and its name.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities.common

import kotlinx.serialization.Serializable

@Serializable
data class IdNameEntity(
    val id: Long,
    val name: String,
)
