/*
 * A JSON object that carries nothing but a numeric id.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities.common

import kotlinx.serialization.Serializable

@Serializable
data class IdEntity(
    val id: Long,
)
