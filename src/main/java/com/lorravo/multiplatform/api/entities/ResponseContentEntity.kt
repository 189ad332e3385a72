/*
 * Wraps one payload of type T under a serializable content field.
 */
package com.lorravo.multiplatform.api.entities

import kotlinx.serialization.Serializable

@Serializable
data class ResponseContentEntity<T>(
    val content: T,
)
