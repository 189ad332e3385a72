/*
 * Pairs a numeric owner type with its content; decoding requires both keys.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails

import kotlinx.serialization.Serializable

@Serializable
class ContributionOwnerEntity(
    val type: Long,
    val content: ContributionOwnerContentEntity
)
