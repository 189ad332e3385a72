/*
 * Serializable payload pairing a date string with its list of public charge details.
 */
package com.lorravo.multiplatform.api.apis.community_charges.entities

import kotlinx.serialization.Serializable

@Serializable
data class UserPublicChargesEntity(
    val date: String,
    val charges: List<UserPublicChargeDetailsEntity>
)
