/*
 * Vehicle model on a feedback, mapping the JSON id and name to modelID and modelName, with nested
 * brand and version. It is not a data class, so equality is by identity.
 */
package com.lorravo.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class FeedbackVehicleEntity(
  @Json(name = "id")
  public val modelID: String,
  @Json(name = "name")
  public val modelName: String,
  public val brand: VehicleBrandEntity,
  public val version: VehicleVersionEntity,
  @Json(name = "is_hybrid")
  public val isHybrid: Boolean,
)
