/*
 * Serializable pool network record; each field defaults to null, so the input may omit any of
 * them.
 */
package com.lorravo.multiplatform.api.apis.calvevel.entities

import kotlinx.serialization.Serializable

@Serializable
data class PoolNetworkEntity(
    val id: Long? = null,
    val name: String? = null,
    val promotion: PoolPromotionEntity? = null,
)
