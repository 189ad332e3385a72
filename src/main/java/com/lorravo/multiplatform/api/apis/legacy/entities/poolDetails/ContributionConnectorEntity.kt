/*
 * Describes one contribution connector: whether it is usable, its rated power, optional voltage
 * and intensity, and its nested Android type data.
 */
package com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only is_usable, rated_power_level and android must be present; a missing id, voltage or
 * intensity decodes as null.
 */
@Serializable
class ContributionConnectorEntity(
    @SerialName("id")
    val connectorId: Long? = null,
    @SerialName("is_usable")
    val usable: Boolean,
    @SerialName("rated_power_level")
    val ratedPowerLevel: Float,
    @SerialName("rated_voltage")
    val ratedVoltage: Float? = null,
    @SerialName("rated_intensity")
    val ratedIntensity: Float? = null,
    @SerialName("android")
    val android: ContributionConnectorAndroidEntity,
)
