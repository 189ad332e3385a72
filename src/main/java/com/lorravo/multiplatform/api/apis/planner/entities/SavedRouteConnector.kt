/*
 * Carries a connector's type id, decoded from the JSON key type_id.
 */
package com.lorravo.multiplatform.api.apis.planner.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SavedRouteConnector(
  @SerialName("type_id")
  val typeID: Long
)
