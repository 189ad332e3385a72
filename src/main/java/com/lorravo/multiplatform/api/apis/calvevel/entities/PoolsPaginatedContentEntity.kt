package com.lorravo.multiplatform.api.apis.calvevel.entities

import com.lorravo.multiplatform.api.entities.ResponseEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One page of map points; nextUrl, when present, carries the offset and limit of the next page. */
@Serializable
data class PoolsPaginatedContentEntity(
    @SerialName("items") val items: List<PointEntity>,
    @SerialName("next_url") val nextUrl: String? = null,
)

/** The pools answer: response.content holds the page. */
typealias PoolsPaginatedEntity = ResponseEntity<PoolsPaginatedContentEntity>
