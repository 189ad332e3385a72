/*
 * Generic serializable wrapper that decodes an items array as List<T>.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities

import kotlinx.serialization.Serializable

@Serializable
class PaginatedContentEntity<T>(
    val items: List<T>,
)
