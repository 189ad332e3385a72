/*
 * Serializable paging request for one user's charges: userId is encoded under the user_id key,
 * next to offset and limit.
 */
package com.lorravo.multiplatform.api.apis.community_charges.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetChargesRequest(
    @SerialName("user_id") val userId: Long,
    val offset: Int,
    val limit: Int
)
