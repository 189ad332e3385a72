/*
 * Models a charging stop in a route request, identified by its pool id.
 */
package com.lorravo.multiplatform.api.apis.planner.requests

import com.lorravo.multiplatform.api.apis.planner.requests.settings.GetRouteRequestTelsaNo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded with kind set to "charge".
 */
@Serializable
@SerialName("charge")
data class GetRouteRequestCharge(
    @SerialName("pool_id")
    val poolId: Long,
    val settings: GetRouteRequestTelsaNo? = null,
) : RouteInstruction()
