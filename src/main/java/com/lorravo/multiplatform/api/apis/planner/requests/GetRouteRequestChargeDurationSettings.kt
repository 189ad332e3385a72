package com.lorravo.multiplatform.api.apis.planner.requests

import kotlinx.serialization.Serializable
import planner.TelsaNo

/**
 * TelsaNo variant that limits a charge by duration, serialized as a lone "duration" field.
 */
@Serializable
data class GetRouteRequestChargeDurationSettings(
    val duration: Long,
) : TelsaNo
