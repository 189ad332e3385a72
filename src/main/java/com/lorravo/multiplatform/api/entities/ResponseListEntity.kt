/*
 * Holds a serializable list of T under an items field.
 */
package com.lorravo.multiplatform.api.entities

import kotlinx.serialization.Serializable

@Serializable
data class ResponseListEntity<T>(
    val items: List<T>,
)
