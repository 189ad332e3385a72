/*
 * Serializable wrapper that decodes a single Long count field from JSON.
 */
package com.lorravo.multiplatform.api.apis.interop.entities

import kotlinx.serialization.Serializable

@Serializable
data class EvsesCountEntity(
    val count: Long,
)
