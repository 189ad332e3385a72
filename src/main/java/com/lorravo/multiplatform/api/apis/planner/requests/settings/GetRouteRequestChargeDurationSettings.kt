/*
 * Duration-based charge setting holding a Long, serialized as one GetRouteRequestTelsaNo subtype.
 */
package com.lorravo.multiplatform.api.apis.planner.requests.settings

import kotlinx.serialization.Serializable

@Serializable
data class GetRouteRequestChargeDurationSettings(
    val duration: Long,
) : GetRouteRequestTelsaNo()
