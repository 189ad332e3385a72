/*
 * Serializable hour and minute pair, stored under the property names as written.
 */
package com.lorravo.multiplatform.api.apis.community_business.entities

import kotlinx.serialization.Serializable

@Serializable
data class RefundReducedPeriodTimeEntity(
    val hour: Int,
    val minute: Int,
)
