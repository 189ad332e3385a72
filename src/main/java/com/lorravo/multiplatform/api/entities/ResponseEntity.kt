/*
 * Nests a payload two levels deep, serialized as response, then content.
 */
package com.lorravo.multiplatform.api.entities

import kotlinx.serialization.Serializable

@Serializable
data class ResponseEntity<T>(
    val response: ResponseContentEntity<T>,
)
