/*
 * Serializable request payload that holds a single integer offset field.
 */
package com.lorravo.multiplatform.api.apis.community.requests

import kotlinx.serialization.Serializable

@Serializable
data class GetChargesRequest(
    val offset: Int,
)
