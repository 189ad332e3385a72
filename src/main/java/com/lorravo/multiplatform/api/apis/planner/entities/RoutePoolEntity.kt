/*
 * Decodes a route pool from JSON with kotlinx.serialization, where @SerialName maps two snake_case
 * keys onto camelCase properties.
 */
package com.lorravo.multiplatform.api.apis.planner.entities

import com.lorravo.multiplatform.api.apis.calvevel.entities.PoolStatisticEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only statistic has a default, so it is the only key that may be absent from the JSON.
 */
@Serializable
class RoutePoolEntity(
  val id: Long,
  val slug: String,
  val name: String,
  val address: RouteChargeAddressEntity,
  @SerialName("icon_url")
  val iconUrl: String,
  @SerialName("chargemap_pass_compatible")
  val chargemapPassCompatible: Boolean,
  val statistic: PoolStatisticEntity? = null
)
