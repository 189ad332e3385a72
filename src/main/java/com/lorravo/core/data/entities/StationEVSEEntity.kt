/*
 * Holds one EVSE entry, whose connectors may be absent or null.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationEVSEEntity(
    val connectors: StationConnectorsEntity?
)
