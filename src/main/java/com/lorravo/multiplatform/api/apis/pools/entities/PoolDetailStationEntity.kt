/*
 * Describes one charging station in a pool's detail response, decoded with kotlinx.serialization;
 * only id is required, and every other field becomes null when its key is absent.
 */
package com.lorravo.multiplatform.api.apis.pools.entities

import com.lorravo.multiplatform.api.apis.legacy.entities.common.IdNameEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The two pass lists take JSON keys unlike their property names: highlighted_passes fills
 * chargemapPasses and third_party_passes fills otherPasses.
 */
@Serializable
data class PoolDetailStationEntity(
    @SerialName("id")
    val id: Long,
    val label: String? = null,
    @SerialName("is_free")
    val isFree: Boolean? = null,
    val manufacturer: IdNameEntity? = null,
    val model: IdNameEntity? = null,
    @SerialName("authentication_methods")
    val authenticationMethods: List<String>? = null,
    @SerialName("highlighted_passes")
    val chargemapPasses: List<PoolDetailRFIDPassEntity>? = null,
    @SerialName("third_party_passes")
    val otherPasses: List<PoolDetailRFIDPassEntity>? = null,
    @SerialName("connectors")
    val connectors: List<PoolDetailConnectorEntity>? = null,
)
