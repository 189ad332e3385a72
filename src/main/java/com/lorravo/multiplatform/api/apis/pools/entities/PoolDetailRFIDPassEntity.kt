/*
 * RFID pass record; id and name have no defaults, so both keys are required.
 */
package com.lorravo.multiplatform.api.apis.pools.entities

import kotlinx.serialization.Serializable

@Serializable
data class PoolDetailRFIDPassEntity(
    val id: Long,
    val name: String,
)
