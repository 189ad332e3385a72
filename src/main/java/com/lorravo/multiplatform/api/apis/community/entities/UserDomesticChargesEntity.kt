/*
 * Serializable record pairing a date string with that date's list of charges.
 */
package com.lorravo.multiplatform.api.apis.community.entities

import kotlinx.serialization.Serializable

@Serializable
data class UserDomesticChargesEntity(
  val date: String,
  val charges: List<UserDomesticChargeEntity>
)
