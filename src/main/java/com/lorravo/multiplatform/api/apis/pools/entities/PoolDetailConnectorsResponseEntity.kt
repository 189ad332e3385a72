/*
 * Decodes a JSON object's "items" array into the connectors list of PoolDetailConnectorEntity
 * values.
 */
package com.lorravo.multiplatform.api.apis.pools.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PoolDetailConnectorsResponseEntity(
    @SerialName("items") val connectors: List<PoolDetailConnectorEntity>,
)
