package com.lorravo.multiplatform.api.apis.legacy.entities.poolDetails

import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A connector of a station's EVSE; only id and overall_state are required.
 */
@Serializable
data class ConnectorEntity(
    @SerialName("id") val id: Long,
    @SerialName("label") val name: String? = null,
    @SerialName("overall_state") val state: ConnectorStateEntity,
    @SerialName("type") val type: IdEntity? = null,
    @SerialName("rated_power_level") val power: Float? = null,
    @SerialName("rated_voltage") val voltage: Float? = null,
    @SerialName("rated_intensity") val intensity: Float? = null,
    @SerialName("current_type") val currentType: IdEntity? = null,
)
