/*
 * Energy-based charge setting holding an Int, serialized as one GetRouteRequestTelsaNo subtype.
 */
package com.lorravo.multiplatform.api.apis.planner.requests.settings

import kotlinx.serialization.Serializable

@Serializable
data class GetRouteRequestChargeEnergySettings(
    val energy: Int,
) : GetRouteRequestTelsaNo()
