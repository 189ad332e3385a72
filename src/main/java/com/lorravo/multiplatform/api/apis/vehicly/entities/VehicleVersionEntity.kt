/*
 * Serializable vehicle version record; id and name are required, while the AC and DC connector
 * type ids fall back to null when their keys are absent.
 */
package com.lorravo.multiplatform.api.apis.vehicly.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VehicleVersionEntity(
    @SerialName("id")
    val id: Long,
    @SerialName("name")
    val name: String,
    @SerialName("ac_connector_type_id")
    val ACConnectorTypeId: Long? = null,
    @SerialName("dc_connector_type_id")
    val DCConnectorTypeId: Long? = null,
)
