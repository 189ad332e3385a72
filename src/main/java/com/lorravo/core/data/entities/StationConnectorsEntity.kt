/*
 * Holds the connectors under the JSON key items, which may be null.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationConnectorsEntity(
    val items: List<ConnectorEntity>?
)
