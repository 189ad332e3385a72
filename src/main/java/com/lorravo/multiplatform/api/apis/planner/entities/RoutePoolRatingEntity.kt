/*
 * Holds a rating as a count and a value, both required when decoding.
 */
package com.lorravo.multiplatform.api.apis.planner.entities

import kotlinx.serialization.Serializable

@Serializable
class RoutePoolRatingEntity(
  val count: Int,
  val value: Double
)
