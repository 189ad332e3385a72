package com.lorravo.multiplatform.api.apis.planner.requests

import kotlinx.serialization.Serializable
import planner.TelsaNo

/**
 * TelsaNo variant that limits a charge by energy, serialized as a lone "energy" field.
 */
@Serializable
data class GetRouteRequestChargeEnergySettings(
    val energy: Int,
) : TelsaNo
